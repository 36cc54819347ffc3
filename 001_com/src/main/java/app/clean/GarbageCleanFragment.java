/*
 * Shows the scanned junk as an expandable list, the total junk size as two-part text and a clean
 * button whose label tracks the selected size. bindViews reads the view model's child items,
 * groups and total size once, builds a new adapter and expands the groups it reports. It then
 * wires the button to a ClickDispatcher and the selected-size updates to TotalSizeObserver. It
 * also sends a scan-result event saying whether anything needs cleaning. The adapter reference
 * lives only as long as the view.
 */
package app.clean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.weltelio.server.ctssilver.function.util.SystemUtils;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.clean.CleanViewModel;
import com.weltelio.server.ctssilver.function.clean.garbage.BaseCleanFragment;
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageExpandableAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tracking.EventTrackerHolder;
import app.core.GlobalState;

/**
 * 垃圾清理页面
 */
public class GarbageCleanFragment extends BaseCleanFragment
    implements GarbageExpandableAdapter.GarbageCallback {

  public static final int ZERO_INDEX = 0;
  /**
   * Assigned only when bindViews has a context, and cleared in onDestroyView, so it is null
   * whenever no view is bound.
   */
  public GarbageExpandableAdapter adapter;

  @Override public final void onDestroyView() {
    super.onDestroyView();

    adapter = null;
  }

  @Override public final int getLayoutId() {
    return R.layout.js_fragment_garbage_clean;
  }

  /**
   * Returns the app.clean subclass so bindViews can cast to it and reach the list, button and size
   * views.
   */
  @Override
  public final com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder createBinding(View view) {
    return new GarbageViewHolder(view);
  }

  @Override
  public final void bindViews(com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder viewHolder, CleanViewModel viewModel) {
    ExpandableListView listView = ((GarbageViewHolder)viewHolder).listView;
    listView.setNestedScrollingEnabled(true);
    Context context = getContext();
    if (context != null) {
      GarbageExpandableAdapter adapter = new GarbageExpandableAdapter(context, this);
      listView.setAdapter(adapter);
      // Both values are read once with getValue rather than observed; either may be null if
      // nothing has been posted yet, and the matching adapter list is then left unassigned.
      List children = (List)viewModel.childItems.getValue();
      List groups = (List)viewModel.getCleanGroups().getValue();
      if (children != null) {
        adapter.childLists = children;
        adapter.notifyDataSetChanged();
      }
      if (groups != null) {
        adapter.groups = groups;
        adapter.notifyDataSetChanged();
      }

      // Runs after both lists are assigned so every group the adapter then reports opens expanded;
      // with zero groups the loop does nothing.
      for (int index = ZERO_INDEX; index < adapter.getGroupCount(); index++) {
        listView.expandGroup(index);
      }
      this.adapter = adapter;
    }

    TextView sizeText = ((GarbageViewHolder)viewHolder).sizeText;
    Long value = (Long)viewModel.totalSize.getValue();
    if (value != null) {
      // formatSizeParts yields two strings; the first keeps the TextView's own text size and the
      // second is drawn at 22dp, because the span's second argument marks the size as dip.
      String[] sizeParts = SystemUtils.formatSizeParts(value, true);
      SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
      stringBuilder.append(sizeParts[0]);
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the second part from
      // taking the 22dp size.
      stringBuilder.append(sizeParts[1],
          new AbsoluteSizeSpan(22, true),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      sizeText.setText(stringBuilder);
    }

    ((GarbageViewHolder)viewHolder).totalText.setOnClickListener(
        new ClickDispatcher(this, viewModel, 0));
    // Bound to the fragment's view lifecycle, so the button label follows selection changes only
    // while the view is active.
    viewModel.selectedSize.observe(getViewLifecycleOwner(),
        new TotalSizeObserver(this, ((GarbageViewHolder)viewHolder)));

    // No event is sent if no total has been posted; a total of 0 reports "clean" and any larger
    // total reports "need".
    Long value1 = (Long)super.viewModel.totalSize.getValue();
    if (value1 != null) {
      Map<String, String> map = new HashMap<>();
      map.put("status", value1 > 0 ? "need" : "clean");
      EventTrackerHolder.get(GlobalState.app)
          .track("event_trash_clean_scan_result", map);
    }
  }
}
