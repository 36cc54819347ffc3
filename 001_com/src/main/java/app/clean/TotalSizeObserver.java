/*
 * Rewrites the clean button's label whenever the observed selected size changes, putting the
 * formatSize text into the string resource's placeholder.
 */
package app.clean;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.util.SystemUtils;
import com.weltelio.server.ctssilver.R;

public final class TotalSizeObserver implements Observer {

  public final GarbageCleanFragment fragment;
  public final GarbageViewHolder holder;

  public TotalSizeObserver(GarbageCleanFragment fragment, GarbageViewHolder holder) {
    this.fragment = fragment;
    this.holder = holder;
  }

  @Override public final void onChanged(Object o) {
    // The value is unboxed with longValue, so each posted value must be a non-null Long.
    Long value = (Long)o;
    holder.totalText.setText(
        fragment.getResources().getString(R.string.js_clean_selected_format,
            SystemUtils.formatSize(value.longValue())));

  }
}
