/*
 * Data binding for a ConstraintLayout-rooted list item with a CommonButton, an ImageView and three
 * TextViews, and no variables. Views are gathered once into a six-slot array. The private
 * constructor casts every slot, clears the root's tag and attaches this binding to the root. The
 * dirty flag is changed and read only under this object's lock. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it to 0, and hasPendingBindings tests for non-zero.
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
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.ui.widget.CommonButton;

public final class ListItemBinding extends ViewBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Any non-zero value means bindings are pending; the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Maps five view ids to slots 1 to 5, the indexes read by the private constructor.
        VIEW_ID_MAP.put(2114519048, 1);
        VIEW_ID_MAP.put(2114519050, 2);
        VIEW_ID_MAP.put(2114519084, 3);
        VIEW_ID_MAP.put(2114519271, 4);
        VIEW_ID_MAP.put(2114519044, 5);
    }

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once, so the super constructor can be called first.
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Casts check the inflated layout's view types
        CommonButton button = (CommonButton) bindings[5];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[3];
        TextView textView3 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the rebind is requested only after all views are cast and the root is
        // tagged.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
