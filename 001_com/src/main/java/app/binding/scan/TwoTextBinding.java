/*
 * Abstract binding base that keeps two text views as public final fields, set from the constructor
 * in the order primary then secondary.
 */
package app.binding.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
* @description 两个文本视图的绑定
*/
public abstract  class TwoTextBinding extends ViewDataBinding  {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public TwoTextBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText) {
        // Zero observed fields, so no data changes are watched.
        super(bindingComponent, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
