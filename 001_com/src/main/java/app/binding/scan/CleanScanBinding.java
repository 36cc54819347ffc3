/*
 * Data-binding class for the clean-scan layout, which declares no binding variables. It maps the
 * layout's views into slots and passes four of them to SmartRefreshBinding. mDirtyFlags drives the
 * rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding.scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CleanScanBinding extends SmartRefreshBinding {

  /**
   * Maps view ids to slots 1 through 6 of the array that mapBindings fills, which is why the
   * constructor asks for seven slots.
   */
  @Nullable
  public static final SparseIntArray SPARSE_VIEW_IDS;

  public long mDirtyFlags;

  static  {
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(2114519182, 1);
    SPARSE_VIEW_IDS.put(2114519325, 2);
    SPARSE_VIEW_IDS.put(2114519298, 3);
    SPARSE_VIEW_IDS.put(2114519282, 4);
    SPARSE_VIEW_IDS.put(2114519090, 5);
    SPARSE_VIEW_IDS.put(2114519254, 6);
  }

  public CleanScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapViews(bindingComponent, root, 7));
  }

  // Receives the views mapped once so they can be handed to the base binding.
  private CleanScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5, 6, 0 and 3 are cast to the view types the base class expects, so a layout change
    // that moves these views fails here with ClassCastException.
    super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (SmartRefreshLayout) bindings[3]);
    mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the root tag is set and leaves mDirtyFlags at 1, so the first executeBindings
    // happens on the scheduled rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private static Object[] mapViews(DataBindingComponent bindingComponent, View root,
      int numBindings) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, null, SPARSE_VIEW_IDS);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is reported as set and the value is dropped.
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
