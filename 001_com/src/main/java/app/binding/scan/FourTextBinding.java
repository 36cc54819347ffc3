/*
 * Abstract binding base holding four text views as public final fields, filled from constructor
 * arguments, for subclasses that locate the views themselves.
 */
package app.binding.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
* @description 四个文本视图的绑定
*/
public abstract  class FourTextBinding extends ViewDataBinding  {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView quaternaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * Arguments run primary, secondary, tertiary, quaternary; a subclass must pass them in that
     * order, whatever order the fields are assigned in.
     */
    public FourTextBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView quaternaryText) {
        super(bindingComponent, root, 0);
        this.primaryText = primaryText;
        this.quaternaryText = quaternaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
