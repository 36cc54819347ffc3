/*
 * Data binding for a layout rooted at a ConstraintLayout that holds a CommonButton, an ImageView
 * and two TextViews, with no variables or observable fields to bind. The public constructor
 * collects the views once through mapBindings. The private constructor casts them, clears the
 * root's tag and registers this binding on the root. One dirty flag, read and written under this
 * object's lock, drives the cycle: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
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

public final class ButtonCardBinding extends LinearBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 1.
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
     * Stores nothing and returns true for any id.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Keys are view ids in the layout; values are the array slots 1 to 4 that the private
        // constructor reads.
        VIEW_ID_MAP.put(2114519121, 1);
        VIEW_ID_MAP.put(2114519307, 2);
        VIEW_ID_MAP.put(2114519308, 3);
        VIEW_ID_MAP.put(2114519042, 4);
    }

    public ButtonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root and slots 1 to 4 are the mapped views; null means there
        // are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once, so the super constructor can be called first.
    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Casts check the inflated layout's view types
        CommonButton button = (CommonButton) bindings[4];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
