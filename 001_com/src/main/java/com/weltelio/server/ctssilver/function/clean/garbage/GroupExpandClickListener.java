/*
 * Handles a tap on a group row of the garbage list. It flips the group's checked flag and calls
 * toggleItem for each child whose flag matches the group's old value, then refreshes the
 * fragment's adapter. The data comes from the GarbageCleanFragment set as the adapter callback,
 * through its view model's group and child LiveData.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

import androidx.lifecycle.LiveData;

import app.clean.GarbageCleanFragment;
import com.weltelio.server.ctssilver.common.utils.ClickThrottle;

import java.util.List;
import java.util.Objects;

public final class GroupExpandClickListener implements View.OnClickListener {
  public final GarbageExpandableAdapter adapterHolder;
  public final int                      groupPosition;

  @Override
  public final void onClick(View view) {
    GarbageExpandableAdapter garbageAdapter = this.adapterHolder;
    int i = this.groupPosition;
    Objects.requireNonNull(garbageAdapter);
    // The throttle singleton is created lazily on the first click, and taps it reports as repeats
    // are ignored.
    if (ClickThrottle.instance == null) {
      ClickThrottle.instance = new ClickThrottle();
    }
    if (!ClickThrottle.instance.isRepeatClick(view)) {
      GarbageCleanFragment cleanFragment = (GarbageCleanFragment) garbageAdapter.callback;
      List value = (List) cleanFragment.viewModel.getCleanGroups().getValue();
      List value2 = (List) ((LiveData) cleanFragment.viewModel.childItems).getValue();
      // Both lists must be loaded and share group indexes, since groupPosition indexes both of
      // them. If either list is null, the tap does nothing.
      if (value != null && value2 != null) {
        // Flip the group state and toggle every child still in the old state
        boolean isChecked = ((CleanItemBean) value.get(i)).isChecked;
        ((CleanItemBean) value.get(i)).isChecked = !isChecked;
        List list = (List) value2.get(i);
        // Example: a checked group with children checked, unchecked and checked becomes unchecked,
        // and toggleItem runs for children 0 and 2 only.
        for (int i2 = 0; i2 < list.size(); i2++) {
          if (((CleanExpandItemBean) list.get(i2)).isChecked == isChecked) {
            cleanFragment.viewModel.toggleItem(i, i2);
          }
        }
        BaseExpandableListAdapter expandableListAdapter = cleanFragment.adapter;
        if (expandableListAdapter != null) {
          expandableListAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  public GroupExpandClickListener(GarbageExpandableAdapter adapterHolder, int groupPosition) {
    this.adapterHolder = adapterHolder;
    this.groupPosition = groupPosition;
  }
}
