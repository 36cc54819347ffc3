package app.binding.scan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
* @description 列表布局的基础绑定类
*/
public abstract class ListBindingBase extends ViewDataBinding  {

    public ListBindingBase(Object bindingComponent, View root) {
        // Zero observable fields. Subclasses map their views after this call.
        super(bindingComponent, root, 0);
    }
}
