/*
 * Binds a FrameLayout-rooted layout that contains one other id-mapped view, with no data
 * variables; its methods only track whether a rebind is pending through dirtyFlags.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FrameViewBinding extends SimpleBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519297, 1);
    }

    public FrameViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        ) {
        super(bindingComponent, root);
        // Two slots: slot 0 is the root FrameLayout and id 2114519297 fills slot 1; a view of
        // another type in slot 0 would make the cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdMap);

        final View viewContainer = (View) bindings[1];
        final FrameLayout layoutContent = (FrameLayout) bindings[0];
        layoutContent.setTag(null);


        // Attaches this binding to the root view, and then invalidateAll marks it dirty so that
        // the first rebind runs.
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
        // Reads under the same lock that invalidateAll and executeBindings hold while writing the
        // flag.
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
