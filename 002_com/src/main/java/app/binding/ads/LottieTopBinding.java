/*
 * Binds the Lottie header layout. Eight view ids get slots in a static table, mapBindings fills a
 * 9-slot array from the inflated tree, and the private constructor casts chosen slots into the
 * base fields. The constructor ends by invalidating, so a rebind is scheduled at once.
 * executeBindings only clears the dirty flag, since nothing here carries data.
 */
package app.binding.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.global.ads.outside.R;

public final class LottieTopBinding extends LottieTopBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots run from 1 to 8; each must be unique and below the array size given to mapBindings.
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.ic_close, 2);
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.wifi_title, 4);
    sViewsWithIds.put(R.id.lottie_anim, 5);
    sViewsWithIds.put(R.id.opt_title, 6);
    sViewsWithIds.put(R.id.opt_subtitle, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
  }

  public LottieTopBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the eight id slots plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout so they can be passed to the base constructor
  private LottieTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast runs on whatever view sits in that slot, and a view of another type throws
    // ClassCastException here. Any change to the table or the layout must keep these indexes in
    // step.
    super(bindingComponent, root, (LinearLayout) bindings[8], (ImageView) bindings[2], (ImageView) bindings[3], (LottieAnimationView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4]);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for every variable id.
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
