/*
 * Binds a ConstraintLayout-rooted list screen holding a RecyclerView, two image views and a text
 * view, with no data variables. The constructor maps views by id and attaches the binding to its
 * root; invalidateAll, hasPendingBindings and executeBindings then share one dirty flag guarded by
 * the binding's lock.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
* @description 列表页面绑定：RecyclerView
*/
public final class RecyclerBinding extends ListBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Non-zero while a rebind is pending; the -1 start value also counts as pending.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519174, 1);
        viewIdMap.put(2114519448, 2);
        viewIdMap.put(2114519201, 3);
        viewIdMap.put(2114519281, 4);
    }


    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
             );
        // Five slots: slot 0 is the root, and id 2114519281 lands in slot 4, cast to RecyclerView;
        // a view of another type there would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, viewIdMap);
        final ImageView ivBtnRefresh = (ImageView) bindings[1];
        final ImageView ivLeaf = (ImageView) bindings[3];
        final RecyclerView recyclerView = (RecyclerView) bindings[4];
        final TextView tvBtnRefresh = (TextView) bindings[2];
        final ConstraintLayout layoutContent = (ConstraintLayout) bindings[0];
        layoutContent.setTag(null);


        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the scheduling call does not hold the binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
