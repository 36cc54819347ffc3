/*
 * Binds a LinearLayout-rooted layout that shows a single TextView, with no data variables; its
 * methods only set and clear a dirty flag.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
* @description 单纯的文案显示
*/
public final class SingleTextBinding extends LinearBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1; invalidateAll sets it to 1, executeBindings sets it to 0, and
     * hasPendingBindings reports whether it is non-zero.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519378, 1);
    }

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root
            );
        // Two slots: slot 0 for the root LinearLayout and slot 1 for the view with id 2114519378,
        // read as tvPrimary.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdMap);

        final TextView tvPrimary = (TextView) bindings[1];
        final LinearLayout layoutContent = (LinearLayout) bindings[0];
        layoutContent.setTag(null);


        this.setRootTag(root);
        // Called last, after the root is tagged, so the first rebind is requested on a fully
        // set-up binding.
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
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
