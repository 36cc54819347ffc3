/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout and a TextView, with no data variables.
 * The constructor maps the views, attaches the binding to its root and requests a first rebind;
 * executeBindings then only clears the dirty flag.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FrameTextBinding extends LinearBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Any non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519328, 1);
        viewIdMap.put(2114519097, 2);
    }


    public FrameTextBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        super(bindingComponent, root);
        // Three slots: slot 0 is the root LinearLayout, and the map sends id 2114519328 to slot 1
        // (tvLeaf) and id 2114519097 to slot 2 (flLeaf).
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIdMap);
        final FrameLayout flLeaf = (FrameLayout) bindings[2];
        final TextView tvLeaf = (TextView) bindings[1];
        final LinearLayout layoutContent = (LinearLayout) bindings[0];
        layoutContent.setTag(null);


        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a rebind pass instead of running executeBindings on the spot.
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
