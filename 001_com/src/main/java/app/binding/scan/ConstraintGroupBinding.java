/*
 * Abstract data-binding base for a layout whose root is a ConstraintLayout; a subclass maps its
 * views and passes them in, and only the root layout is kept, as rootLayout.
 */
package app.binding.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.weather.RImageView;

/**
* @description 约束布局组件绑定
*/
public abstract  class ConstraintGroupBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintGroupBinding(Object bindingComponent, View root, RImageView ivArrow, ImageView ivPreviewFir, Group groupSwitch, ConstraintLayout layoutRoot, TextView tvHint) {
        // The third argument is the count of observed local fields, and zero means none are
        // tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = layoutRoot;
    }
}
