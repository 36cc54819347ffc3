/*
 * Data binding for a ConstraintLayout-rooted grid holding a Group, three RImageViews and three
 * TextViews, with nothing bound to them. The public constructor maps the views into an eight-slot
 * array once. The private constructor casts every slot, clears the root's tag and calls
 * setRootTag. A dirty flag guarded by this object's lock tracks pending work: invalidateAll sets
 * it to 1 and requests a rebind. executeBindings sets it back to 0, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.weather.RImageView;

public final class ImageGridBinding extends LinearBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Initial -1 counts as pending; invalidateAll then sets 1, and executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    /**
     * Returns false for every field, so field changes never trigger a rebind.
     */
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

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Seven view ids mapped to slots 1 to 7; slot 0 is reserved for the root.
        VIEW_ID_MAP.put(2114519448, 1);
        VIEW_ID_MAP.put(2114519190, 2);
        VIEW_ID_MAP.put(2114519192, 3);
        VIEW_ID_MAP.put(2114519191, 4);
        VIEW_ID_MAP.put(2114519113, 5);
        VIEW_ID_MAP.put(2114519433, 6);
        VIEW_ID_MAP.put(2114519408, 7);
    }

    public ImageGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once, so the super constructor can be called first.
    private ImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Casts check the inflated layout's view types
        Group group = (Group) bindings[5];
        RImageView imageView = (RImageView) bindings[2];
        RImageView imageView2 = (RImageView) bindings[4];
        RImageView imageView3 = (RImageView) bindings[3];
        TextView textView = (TextView) bindings[7];
        TextView textView2 = (TextView) bindings[6];
        TextView textView3 = (TextView) bindings[1];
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
