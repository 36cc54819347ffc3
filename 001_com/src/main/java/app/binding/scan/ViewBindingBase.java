/*
 * Abstract binding base that passes the binding component and root to ViewDataBinding with zero
 * observed fields.
 */
package app.binding.scan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
* @description 基础绑定类
*/
public abstract class ViewBindingBase extends ViewDataBinding  {

    public ViewBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
