package app.binding.scan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
* @description 六个视图的基础绑定类
*/
public abstract class SixViewBindingBase extends ViewDataBinding  {

    public SixViewBindingBase(Object bindingComponent, View root) {
        // Zero observable fields. Subclasses map their views after this call.
        super(bindingComponent, root, 0);
    }
}
