/*
 * Data binding for a weather detail layout, with no variables or observed fields. The public
 * constructor maps eleven slots once. The private one hands the RImageView, the ImageView, the
 * root ConstraintLayout and six TextViews to WeatherDetailBindingBase, and casts a LinearLayout
 * and one more TextView locally. It then clears the root's tag through the base's rootLayout and
 * calls setRootTag. invalidateAll sets a synchronized dirty flag to 1 and requests a rebind.
 * executeBindings clears the flag, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.weather.RImageView;

public final class WeatherDetailBinding extends WeatherDetailBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; the initial -1 is replaced by 1 in the constructor.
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
        // Ten view ids mapped to slots 1 to 10; slot 0 is the root.
        VIEW_ID_MAP.put(2114519207, 1);
        VIEW_ID_MAP.put(2114519325, 2);
        VIEW_ID_MAP.put(2114519402, 3);
        VIEW_ID_MAP.put(2114519208, 4);
        VIEW_ID_MAP.put(2114519445, 5);
        VIEW_ID_MAP.put(2114519460, 6);
        VIEW_ID_MAP.put(2114519401, 7);
        VIEW_ID_MAP.put(2114519380, 8);
        VIEW_ID_MAP.put(2114519439, 9);
        VIEW_ID_MAP.put(2114519456, 10);
    }

    public WeatherDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once, so the super constructor can be called first.
    private WeatherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters; slot 0 becomes rootLayout,
        // whose tag is cleared below.
        super(bindingComponent, root, (RImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[6]);
        // Views not passed on are still cast to check the inflated layout's types
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        TextView textView = (TextView) bindings[7];
        ((WeatherDetailBindingBase) this).rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind after the base fields are set and the root is tagged.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
