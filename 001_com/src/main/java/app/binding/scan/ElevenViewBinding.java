/*
 * Binds an eleven-view layout rooted at a ConstraintLayout, with no data variables. The
 * constructor maps views by id into an array, attaches the binding to its root and calls
 * invalidateAll; the framework then runs executeBindings, which only clears dirtyFlags. dirtyFlags
 * is the one piece of state the methods share, guarded by synchronizing on the binding, and
 * hasPendingBindings reads it.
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

public final class ElevenViewBinding extends ListBindingBase  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; the slot numbers are
     * specific to this class.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Non-zero means a rebind is pending: it starts at -1, is set to 1 by invalidateAll and is
     * reset to 0 by executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519446, 1);
        viewIdMap.put(2114519094, 2);
        viewIdMap.put(2114519362, 3);
        viewIdMap.put(2114519124, 4);
        viewIdMap.put(2114519441, 5);
        viewIdMap.put(2114519125, 6);
        viewIdMap.put(2114519459, 7);
        viewIdMap.put(2114519123, 8);
        viewIdMap.put(2114519430, 9);
        viewIdMap.put(2114519226, 10);
    }


    public ElevenViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
                );
        // Eleven slots: slot 0 is the root layout, and a view whose id is a key in viewIdMap lands
        // at that key's value, so id 2114519094 fills slot 2, read below as flThiData.
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, viewIdMap);
        final FrameLayout flThiData = (FrameLayout) bindings[2];
        final ImageView ivIconOne = (ImageView) bindings[8];
        final ImageView ivIconThi = (ImageView) bindings[4];
        final ImageView ivIconTwo = (ImageView) bindings[6];
        final LinearLayout llThi = (LinearLayout) bindings[10];
        final TextView tvHintOne = (TextView) bindings[3];
        final TextView tvHintThi = (TextView) bindings[9];
        final TextView tvHintTwo = (TextView) bindings[5];
        final TextView tvLeafOne = (TextView) bindings[1];
        final TextView tvLeafThi = (TextView) bindings[7];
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
            this.dirtyFlags = 0;
        }
    }
}
