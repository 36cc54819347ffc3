package app.binding.scan;

import android.view.View;

import androidx.annotation.Nullable;

/**
* @description 无变量、无按 id 绑定视图的布局的绑定基类
*/
public abstract class RootOnlyBinding extends ViewBindingBase  {

    /**
     * -1 keeps bindings pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public RootOnlyBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
