/*
 * Binds a ConstraintLayout-rooted layout of two image views and four text views, with no data
 * variables. The constructor maps the views by id, attaches the binding to its root and calls
 * invalidateAll. That call sets the dirty flag and schedules a rebind pass, whose executeBindings
 * only clears the flag again.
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

/**
* @description 六个视图的布局绑定
*/
public final class SixViewBinding extends SixViewBindingBase  {

    /**
     * Id 2114519174 maps to slot 1 here but to slot 2 in ImageBinding, so slot numbers mean
     * something only within one class.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519174, 1);
        viewIdMap.put(2114519169, 2);
        viewIdMap.put(2114519448, 3);
        viewIdMap.put(2114519374, 4);
        viewIdMap.put(2114519438, 5);
        viewIdMap.put(2114519346, 6);
    }


    public SixViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
            );
        // Seven slots: slot 0 is the root and the six ids fill slots 1 to 6; for example, id
        // 2114519346 fills slot 6, read as tvHintLeaf.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, viewIdMap);
        final ImageView ivIconOne = (ImageView) bindings[2];
        final ImageView ivIconThi = (ImageView) bindings[1];
        final TextView tvHintLeaf = (TextView) bindings[6];
        final TextView tvHintOne = (TextView) bindings[4];
        final TextView tvHintThi = (TextView) bindings[3];
        final TextView tvHintTwo = (TextView) bindings[5];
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
            // No view is updated; this only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
