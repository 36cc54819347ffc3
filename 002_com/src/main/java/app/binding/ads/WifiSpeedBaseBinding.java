/*
 * Holds typed references to the seven views of a Wi-Fi speed card: a close icon, a logo, a title,
 * network name, signal level and speed texts, and a linear layout. A subclass finds them and the
 * constructor stores each one in a final field.
 */
package app.binding.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WifiSpeedBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView netSpeedText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView signalLevelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wifiNameText;

  public WifiSpeedBaseBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, ImageView closeIcon, ImageView logoImage,
      TextView netSpeedText, TextView signalLevelText, TextView wifiNameText,
      TextView titleText) {
    // Zero declares no observable fields, so the base class registers no field listeners.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.netSpeedText = netSpeedText;
    this.signalLevelText = signalLevelText;
    this.wifiNameText = wifiNameText;
    this.titleText = titleText;
  }
}
