/*
 * Routes clicks for several unrelated screens through one listener: the kind given to the
 * constructor picks a branch, and target is cast to the type that branch expects, so a mismatched
 * pair throws ClassCastException on click. Kind 0 closes the antivirus screen from its exit
 * dialog, optionally through a standalone ad. Kind 1 opens the scan fragment and logs where the
 * scan came from. Kind 2 toggles one garbage item and redraws the list. Kind 3 goes back from the
 * Wi-Fi flow monitor, and any other kind asks the file category fragment to open an entry.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.common.utils.ClickThrottle;
import com.weltelio.server.ctssilver.function.clean.garbage.BaseCleanFragment;
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageChildView;
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageExpandableAdapter;
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class AntiVirusClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values 0 to 3 have their own case, and every other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; it must be of the type that branch casts to, and the
     * listener holds a strong reference to it for as long as the view keeps the listener.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final JSAntiVirusActivity jSAntiVirusActivity = (JSAntiVirusActivity) this.target;
                int defaultMode = JSAntiVirusActivity.DEFAULT_MODE;
                // A null target fails here with a NullPointerException, before any tracking event
                // is sent.
                Objects.requireNonNull(jSAntiVirusActivity);
                ((analytics.EventTracker) (Object) tracking.EventTrackerHolder.get(app.core.GlobalState.app))
                        .track("event_clean_cancel_dialog_confirm_click");
                ((analytics.EventTracker) (Object) tracking.EventTrackerHolder.get(app.core.GlobalState.app))
                        .track("event_antivirus_page_close");
                ((com.weltelio.server.ctssilver.function.dialog.BaseDialog) jSAntiVirusActivity.exitDialog).dismiss();
                // postValue queues the value for the main thread, so observers of isScanning
                // receive true after this click handler returns, not during it.
                jSAntiVirusActivity.stateViewModel.isScanning.postValue(Boolean.TRUE);
                // Finishing is wrapped in a task so it can run either at once below or later from
                // the ad callback; kind 0 sends it down the antivirus branch.
                FinishActivityRunnable task = new FinishActivityRunnable(jSAntiVirusActivity, 0);
                // Show the standalone ad before finishing when it is enabled; otherwise finish right away.
                if (ads.callback.AdConfig.isAdEnabled("antivirus_finish_standalone")) {
                    // A null loader goes to the else branch, which finishes at once with no ad.
                    ads.AdLoader loader = ads.core.UniAdsManager.instance.createStandaloneLoader("antivirus_finish_standalone");
                    if (loader != null) {
                        WaterfallAdsLoader waterfallAdsLoader = (WaterfallAdsLoader) (Object) loader;
                        // The activity is bound only to a loader that is not scoped to the
                        // application.
                        if (!waterfallAdsLoader.isApplicationScope()) {
                            waterfallAdsLoader.setActivity(jSAntiVirusActivity);
                        }
                        // On this path nothing here finishes the activity; the task is handed to
                        // the callback together with the activity.
                        waterfallAdsLoader.setCallback(new ads.callback.RewardAdCallback(task, jSAntiVirusActivity));
                        // Loading starts and the handler returns without running the task.
                        waterfallAdsLoader.startLoad(0L);
                        return;
                    } else {
                        task.run();
                        return;
                    }
                }
                // Reached when the placement is disabled, so the screen closes with no ad.
                task.run();
                return;
            case 1:
                final AntiVirusListFragment antiVirusListFragment = (AntiVirusListFragment) this.target;
                int defaultState = AntiVirusListFragment.DEFAULT_STATE;
                Objects.requireNonNull(antiVirusListFragment);
                // Repeat clicks on the same view are ignored, so a quick double tap does not push
                // two scan fragments.
                if (!ClickThrottle.instance.isRepeatClick(view)) {
                    // The view's context must be the antivirus activity itself; a wrapped context
                    // would fail this cast.
                    JSAntiVirusActivity context = (JSAntiVirusActivity) view.getContext();
                    Bundle bundle = new Bundle();
                    // The scan fragment receives the list fragment's itemCount under the key
                    // count.
                    bundle.putInt("count", antiVirusListFragment.itemCount);
                    AntiVirusScanFragment antiVirusScanFragment = new AntiVirusScanFragment();
                    antiVirusScanFragment.setArguments(bundle);
                    context.showFragment(antiVirusScanFragment);
                    ((analytics.EventTracker) (Object) tracking.EventTrackerHolder.get(app.core.GlobalState.app))
                            .track("event_antivirus_scan_click");
                    // The selection LiveData must already hold a list, since its size is read with
                    // no null check.
                    int size = ((List) ((MutableLiveData) antiVirusListFragment.viewModel.getSelectVirusList()).getValue()).size();
                    HashMap hashMap = new HashMap<>();
                    // Example: two selected viruses log source need; an empty selection logs
                    // source clean.
                    if (size > 0) {
                        hashMap.put("source", "need");
                    } else {
                        hashMap.put("source", "clean");
                    }
                    ((analytics.EventTracker) (Object) tracking.EventTrackerHolder.get(app.core.GlobalState.app))
                            .track("event_antivirus_scan_page_show", hashMap);
                    return;
                }
                return;
            case 2:
                GarbageChildView.ItemGridAdapter.ItemViewHolder itemViewHolder = (GarbageChildView.ItemGridAdapter.ItemViewHolder) this.target;
                int holderState = GarbageChildView.ItemGridAdapter.ItemViewHolder.VIEW_TYPE;
                Objects.requireNonNull(itemViewHolder);
                // Creates the shared throttle lazily if nothing has set it yet, so the repeat
                // check below has an instance.
                if (ClickThrottle.instance == null) {
                    ClickThrottle.instance = new ClickThrottle();
                }
                if (!ClickThrottle.instance.isRepeatClick(view)) {
                    GarbageChildView.ItemGridAdapter itemGridAdapter = itemViewHolder.outerAdapter;
                    // The grid adapter must have a callback to go on, but the callback actually
                    // used is the outer view's, checked separately below.
                    if (itemGridAdapter.callback != null) {
                        GarbageChildView garbageChildView = itemGridAdapter.outerView;
                        // The holder's index in the grid becomes the second argument of
                        // toggleItem.
                        int adapterPosition = ((RecyclerView.ViewHolder) itemViewHolder).getAdapterPosition();
                        GarbageExpandableAdapter.GarbageCallback garbageCallback = garbageChildView.callback;
                        if (garbageCallback != null) {
                            // The child view's position becomes the first argument of toggleItem.
                            int position = garbageChildView.position;
                            // The callback must be the garbage clean fragment; any other
                            // implementation throws ClassCastException.
                            app.clean.GarbageCleanFragment garbageCleanFragment = (app.clean.GarbageCleanFragment) garbageCallback;
                            List value = (List) ((BaseCleanFragment) garbageCleanFragment).viewModel.getCleanGroups().getValue();
                            List value2 = (List) ((LiveData) ((BaseCleanFragment) garbageCleanFragment).viewModel.childItems).getValue();
                            // Both the group list and the child items must be loaded; otherwise
                            // the click changes nothing.
                            if (value != null && value2 != null) {
                                ((BaseCleanFragment) garbageCleanFragment).viewModel.toggleItem(position, adapterPosition);
                                BaseExpandableListAdapter baseExpandableListAdapter = garbageCleanFragment.adapter;
                                if (baseExpandableListAdapter != null) {
                                    // The whole expandable list is redrawn after the toggle; with
                                    // no adapter yet, the toggle still stands in the view model.
                                    baseExpandableListAdapter.notifyDataSetChanged();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                JSWifiFlowMonitorActivity activity = (JSWifiFlowMonitorActivity) this.target;
                int i = JSWifiFlowMonitorActivity.SOURCE_DEFAULT;
                // Uses the activity's own back handling, so any override of onBackPressed applies
                // here too.
                activity.onBackPressed();
                return;
            default:
                app.function.tools.FileCategoryFragment fileCategoryFragment = (app.function.tools.FileCategoryFragment) this.target;
                int defaultFlag = app.function.tools.FileCategoryFragment.defaultFlag;
                // Any kind other than 0 to 3 lands here; the two arguments are passed on as
                // written.
                fileCategoryFragment.checkAndOpen("ks", 3);
                return;
        }
    }

    /**
     * Target comes first and kind second; callers must pair each kind with a target of the type
     * its branch casts to.
     */
    public AntiVirusClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
