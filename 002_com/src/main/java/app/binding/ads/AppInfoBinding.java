/*
 * Binds the app-info ad layout. A static table gives each view id a slot, and the library's
 * mapBindings walks the inflated tree to fill a 7-slot array. The private constructor then casts
 * those slots into the base class fields. Dirty flags only track whether a rebind is pending; with
 * no variables or observed fields, executeBindings just clears the flag.
 */
package app.binding.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.global.ads.outside.R;

public final class AppInfoBinding extends AppInfoBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Any nonzero value means a rebind is pending. It starts at -1 and the constructor's
   * invalidateAll resets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.app_name, 2);
    sViewsWithIds.put(R.id.app_minor_name, 3);
    sViewsWithIds.put(R.id.ic_close, 4);
    sViewsWithIds.put(R.id.state_container_layout, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
  }

  public AppInfoBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 must cover the highest slot in sViewsWithIds plus the root slot, or mapBindings
    // has nowhere to put view 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout so they can be passed to the base constructor
  private AppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (FrameLayout) bindings[5]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
      // Both -1 and 1 pass this test, so the binding reports pending work until executeBindings
      // has run.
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
      mDirtyFlags = 0;
    }
  }
}
