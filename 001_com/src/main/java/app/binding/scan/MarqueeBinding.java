/*
 * Binds a ConstraintLayout-rooted layout with two plain views and a MarqueeView, passing the root
 * and the MarqueeView to its superclass. Views are mapped once in the public constructor and
 * forwarded to a private one, which tags the root and requests a first rebind. The remaining
 * methods only manage a dirty flag under a lock.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeView;

public final class MarqueeBinding extends MarqueeBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519182, 1);
        viewIdMap.put(2114519404, 2);
        viewIdMap.put(2114519355, 3);
    }

    public MarqueeBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // Four slots: slot 0 is the root, and ids 2114519182, 2114519404 and 2114519355 fill slots
        // 1 to 3, so the MarqueeView must be the view with id 2114519355.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are mapped once and handed to the superclass constructor
    private MarqueeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                    (MarqueeView) bindings[3]
                );
        final View viewTitle = (View) bindings[1];
        final TextView tvMarquee = (TextView) bindings[2];
        // Slot 0 is read a second time as a plain View to clear its tag; it is the same object
        // passed above as a ConstraintLayout.
        final View customRootView = (View) bindings[0];
        customRootView.setTag(null);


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
