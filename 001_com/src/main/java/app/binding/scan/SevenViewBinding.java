/*
 * Binds a ConstraintLayout-rooted layout of three image views and four text views, with no data
 * variables. Views are mapped by id in the constructor, the binding is attached to its root, and
 * invalidateAll marks it dirty. executeBindings clears that mark without writing to any view, so
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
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

public final class SevenViewBinding extends SevenViewBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519165, 1);
        viewIdMap.put(2114519360, 2);
        viewIdMap.put(2114519167, 3);
        viewIdMap.put(2114519170, 4);
        viewIdMap.put(2114519438, 5);
        viewIdMap.put(2114519376, 6);
        viewIdMap.put(2114519373, 7);
    }


    public SevenViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
                );
        // Eight slots: slot 0 is the root and the seven ids fill slots 1 to 7; for example, id
        // 2114519373 fills slot 7, read as tvLeafOne.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, viewIdMap);
        final ImageView ivIconOne = (ImageView) bindings[1];
        final ImageView ivIconThi = (ImageView) bindings[3];
        final ImageView ivIconTwo = (ImageView) bindings[4];
        final TextView tvHintOne = (TextView) bindings[2];
        final TextView tvLeafOne = (TextView) bindings[7];
        final TextView tvLeafThi = (TextView) bindings[6];
        final TextView tvLeafTwo = (TextView) bindings[5];
        final ConstraintLayout layoutContent = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root layout before setRootTag attaches this binding to the
        // root view.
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
        // Any variable id is accepted and the value is discarded.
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
