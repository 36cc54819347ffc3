/*
 * Binds the shadow frame layout. Three ids get slots, mapBindings fills a 4-slot array, and the
 * private constructor passes the container and shadow views to the base class. The dirty-flag
 * methods only report and clear a pending rebind.
 */
package app.binding.frame;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weltelio.server.ctssilver.library.R;

public final class ShadowFrameBinding extends FrameBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.shadow, 1);
    // The container_parent view takes slot 2, but the constructor does not read it.
    sViewsWithIds.put(R.id.container_parent, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  public ShadowFrameBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout so they can be passed to the base constructor
  private ShadowFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[3], (View) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Invalidating at the end of construction sets the dirty flag to 1 and asks the library to
    // schedule executeBindings. As a result, hasPendingBindings reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resetting to zero under the same lock that invalidateAll uses keeps hasPendingBindings
      // consistent across threads.
      mDirtyFlags = 0;
    }
  }
}
