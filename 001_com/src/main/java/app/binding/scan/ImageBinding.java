/*
 * Binds a ConstraintLayout-rooted layout with two image views and hands one of them to the
 * FullScreenAdBinding superclass. The public constructor maps the views first and forwards the
 * array to a private constructor, which sets up the root and requests the first rebind. After that
 * the binding only tracks a dirty flag.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageBinding extends FullScreenAdBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2114519176, 1);
        viewIdMap.put(2114519174, 2);
    }

    public ImageBinding(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // A constructor cannot run code before its super call, so the mapping happens inside the
        // this(...) argument; slot 0 is the root, and ids 2114519176 and 2114519174 fill slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Views are mapped once and handed to the superclass constructor
    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        final ImageView ivPreviewScal = (ImageView) bindings[2];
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
        // Clearing the flag is the whole pass: no views are written, and hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
