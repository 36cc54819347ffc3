/*
 * Binds the Wi-Fi speed card layout. Fourteen view ids get slots in a static table, and
 * mapBindings fills a 15-slot array. The private constructor casts seven of those slots into the
 * base fields; the other slots get no field. The dirty-flag methods only report and clear a
 * pending rebind, because no variables are bound.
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

import com.global.ads.outside.R;

public final class WifiSpeedBinding extends WifiSpeedBaseBinding {
  /**
   * Fourteen ids take slots 1 to 14, but the constructor reads only slots 1, 2, 3, 7, 10, 13 and
   * 14.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ic_close, 1);
    sViewsWithIds.put(R.id.iv_logo, 2);
    sViewsWithIds.put(R.id.wifi_title, 3);
    sViewsWithIds.put(R.id.top_bg, 4);
    sViewsWithIds.put(R.id.ic_wifi, 5);
    sViewsWithIds.put(R.id.wifi_link, 6);
    sViewsWithIds.put(R.id.wifi_link_name, 7);
    sViewsWithIds.put(R.id.ic_signal, 8);
    sViewsWithIds.put(R.id.signal_strong, 9);
    sViewsWithIds.put(R.id.signal_level, 10);
    sViewsWithIds.put(R.id.ic_speed, 11);
    sViewsWithIds.put(R.id.average_sped, 12);
    sViewsWithIds.put(R.id.net_speed, 13);
    sViewsWithIds.put(R.id.ad_container, 14);
  }

  public WifiSpeedBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen covers slots 1 to 14 plus slot 0 for the root view, so adding a new id means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout so they can be passed to the base constructor
  private WifiSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[14], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[3]);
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
