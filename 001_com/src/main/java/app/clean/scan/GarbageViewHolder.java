/*
 * Holder for the scan layout that adds a title TextView, looked up in initViews, to the base
 * garbage view holder.
 */
package app.clean.scan;

import android.view.View;
import android.widget.TextView;


public final class GarbageViewHolder extends com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder {
  public TextView titleView;

  @Override
  public final void initViews() {
    titleView = (TextView) findView(2114519435);
  }

  public GarbageViewHolder(View itemView) {
    super(itemView);
  }
}
