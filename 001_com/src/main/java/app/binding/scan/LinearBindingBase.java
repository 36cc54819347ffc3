/*
 * Abstract binding base that only forwards the binding component and root view to ViewDataBinding,
 * with no observed fields.
 */
package app.binding.scan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
* @description 线性布局的基础绑定类
*/
public abstract class LinearBindingBase extends ViewDataBinding  {

    public LinearBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
