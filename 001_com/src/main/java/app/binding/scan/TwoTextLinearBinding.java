/*
 * Binds a LinearLayout-rooted layout of two text views and hands them to TwoTextBinding as
 * primaryText and secondaryText. The public constructor maps the views before the superclass runs,
 * and the private one tags the root and requests a first rebind. The other methods only manage a
 * dirty flag.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class TwoTextLinearBinding extends TwoTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Non-zero means a rebind is pending; it is set to 1 by invalidateAll and cleared by
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519354, 1);
        viewIdMap.put(2114519342, 2);
    }


    public TwoTextLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Views are mapped once and handed to the superclass constructor
    private TwoTextLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed crosswise: slot 2 (id 2114519342) becomes primaryText and slot 1
        // (id 2114519354) becomes secondaryText, so swapping the map entries would swap the two
        // fields.
        super(bindingComponent, root, (TextView) bindings[2],
                    (TextView) bindings[1]
                );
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
        // Schedules a rebind pass, which the framework ends with executeBindings.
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
