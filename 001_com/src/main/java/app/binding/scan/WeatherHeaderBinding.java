/*
 * Data binding for a weather header laid out in a ConstraintLayout with an RImageView, an
 * ImageView, a Group and a TextView, binding no variables. A five-slot array is mapped once and
 * its slots are handed to ConstraintGroupBinding. The root's tag is then cleared through the
 * base's rootLayout and setRootTag is called. A dirty flag under this object's lock records
 * pending work: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.weather.RImageView;

public final class WeatherHeaderBinding extends ConstraintGroupBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1, which already counts as pending; construction then sets it to 1.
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

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Four view ids mapped to slots 1 to 4, matching the indexes passed to the base
        // constructor.
        VIEW_ID_MAP.put(2114519207, 1);
        VIEW_ID_MAP.put(2114519208, 2);
        VIEW_ID_MAP.put(2114519445, 3);
        VIEW_ID_MAP.put(2114519268, 4);
    }

    public WeatherHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once, so the super constructor can be called first.
    private WeatherHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base parameters; slot 0, the root, must be a ConstraintLayout or
        // the cast throws.
        super(bindingComponent, root, (RImageView) bindings[1], (ImageView) bindings[2], (Group) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        ((ConstraintGroupBinding) this).rootLayout.setTag(null);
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
