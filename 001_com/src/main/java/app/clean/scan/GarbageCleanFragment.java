/*
 * Scan step of the garbage-clean flow: it supplies a layout, builds a GarbageViewHolder over it
 * and, in bindViews, attaches observers to the view model before asking it to load data. When the
 * child item lists arrive, GarbageListObserver replaces this fragment in the host JSGcActivity,
 * and messages go to a SwitchingObserver.
 */
package app.clean.scan;

import android.view.View;

import com.weltelio.server.ctssilver.function.antivirus.SwitchingObserver;
import com.weltelio.server.ctssilver.function.clean.CleanViewModel;
import com.weltelio.server.ctssilver.function.clean.garbage.BaseCleanFragment;

import analytics.EventTracker;
import tracking.EventTrackerHolder;
import app.core.GlobalState;

public class GarbageCleanFragment extends BaseCleanFragment {

  @Override
  public final int getLayoutId() {
    return 2114584628;
  }

  @Override
  public final void bindViews(com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder viewHolder, CleanViewModel viewModel) {
    // Results follow the view lifecycle and stop when the view is destroyed. The message observer
    // below follows the view lifecycle as well.
    viewModel.childItems.observe(getViewLifecycleOwner(), new GarbageListObserver(this));
    viewModel.message.observe(getViewLifecycleOwner(), new SwitchingObserver(this, 1));
    // Called after both observers are attached, so they receive what it loads.
    viewModel.loadExpandData();

    EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
    eventTracker.track("event_trash_clean_scan");

  }

  @Override
  public final com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder createBinding(View root) {
    return new GarbageViewHolder(root);
  }


  public static final int MODE_SCAN = 0;
}
