/*
 * Abstract data-binding base that passes its component and root view to ViewDataBinding with zero
 * observable fields.
 */
package app.binding.scan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
