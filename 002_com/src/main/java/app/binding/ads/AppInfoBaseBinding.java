/*
 * Holds typed references to the six views of an app-info ad layout, so callers can reach them
 * without looking them up. A concrete subclass finds the views and passes them to the constructor,
 * which stores each one in a final field.
 */
package app.binding.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView appMinorNameText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final FrameLayout stateContainer;

  public AppInfoBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, TextView appMinorNameText, TextView appNameText,
      AppCompatImageView closeIcon, AppCompatImageView logoImage,
      FrameLayout stateContainer) {
    // Zero tells ViewDataBinding there are no observable fields to track, so it creates no local
    // field listeners.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.appMinorNameText = appMinorNameText;
    this.appNameText = appNameText;
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.stateContainer = stateContainer;
  }
}
