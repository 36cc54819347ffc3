/*
 * Binds a nine-view layout rooted at a ConstraintLayout, with no data variables, so a rebind does
 * nothing but reset the dirty flag. The constructor maps views by id, attaches the binding to the
 * root and calls invalidateAll, which sets dirtyFlags to 1 and asks the framework for a rebind
 * pass that ends in executeBindings. hasPendingBindings reports that flag, and every access to it
 * is synchronized on the binding.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class NineViewBinding extends ViewBindingBase  {

    /**
     * Slot numbers are local to this class: id 2114519226 fills slot 1 here, read as llThi.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519226, 1);
        viewIdMap.put(2114519362, 2);
        viewIdMap.put(2114519124, 3);
        viewIdMap.put(2114519441, 4);
        viewIdMap.put(2114519125, 5);
        viewIdMap.put(2114519459, 6);
        viewIdMap.put(2114519123, 7);
        viewIdMap.put(2114519430, 8);
        viewIdMap.put(2114519094, 9);
    }


    public NineViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
                );
        // Ten slots: slot 0 for the root layout plus one for each of the nine ids in the map.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, viewIdMap);
        final FrameLayout flOne = (FrameLayout) bindings[9];
        final ImageView ivIconOne = (ImageView) bindings[7];
        final ImageView ivIconThi = (ImageView) bindings[3];
        final ImageView ivIconTwo = (ImageView) bindings[5];
        final LinearLayout llThi = (LinearLayout) bindings[1];
        final TextView tvHintOne = (TextView) bindings[2];
        final TextView tvHintThi = (TextView) bindings[8];
        final TextView tvHintTwo = (TextView) bindings[4];
        final TextView tvLeafOne = (TextView) bindings[6];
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
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to and false is
        // returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
