/*
 * Holds typed references to seven views of a header layout: a Lottie animation, a logo, a close
 * icon, a linear layout and three text views. A subclass locates them and passes them in, and the
 * constructor stores each one in a final field.
 */
package app.binding.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTopBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView optSubtitleText;

  @NonNull
  public final TextView optTitleText;

  @NonNull
  public final TextView wifiTitleText;

  public LottieTopBaseBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, ImageView closeIcon, ImageView logoImage,
      LottieAnimationView lottieAnimation, TextView optSubtitleText,
      TextView optTitleText, TextView wifiTitleText) {
    // Passing zero means there are no observable local fields, so the base class sets up no field
    // listeners.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.lottieAnimation = lottieAnimation;
    this.optSubtitleText = optSubtitleText;
    this.optTitleText = optTitleText;
    this.wifiTitleText = wifiTitleText;
  }
}
