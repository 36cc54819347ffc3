/*
 * Holds a frame layout container and a shadow view; a subclass finds both and the constructor
 * stores them.
 */
package app.binding.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View shadow;

  public FrameBinding(Object _bindingComponent, View _root, FrameLayout container,
      View shadow) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.shadow = shadow;
  }
}
