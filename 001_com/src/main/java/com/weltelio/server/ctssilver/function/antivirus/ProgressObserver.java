/*
 * Reacts to LiveData updates for one of two fragments, picked by kind. Kind 0 reads each value as
 * scan progress in percent and draws it on the bar and label. At 100, once scanning has stopped,
 * it stores the scan time and count, adds to the shared antivirus total and moves to the result
 * page. Any other kind reads the value as a list and shows it in the WeChat clean fragment's
 * adapter.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.weltelio.server.ctssilver.function.clean.wechat.WeChatCleanFragment;
import com.weltelio.server.ctssilver.function.home.thor.ThorViewModelManager;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ProgressObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AntiVirusScanFragment antiVirusScanFragment = (AntiVirusScanFragment) this.fragment;
                // The value must be a non-null Integer, since it is unboxed below.
                Integer num = (Integer) obj;
                antiVirusScanFragment.progressBar.setProgress(num.intValue());
                // Example: a value of 42 is shown as 42% using the default locale.
                antiVirusScanFragment.percentText.setText(String.format(Locale.getDefault(), "%d%%", num));
                // All three must hold: progress exactly 100, isScanning holding a non-null false,
                // and arguments present; any other progress, above 100 included, only updates the
                // bar and label.
                if (num.intValue() == 100 && !(Boolean) ((LiveData) antiVirusScanFragment.stateViewModel.isScanning).getValue()
                        && ((Fragment) antiVirusScanFragment).getArguments() != null) {
                    privacy.CommonPrefs.PrefsWriter prefs = privacy.CommonPrefs.writer;
                    // The scan time is stored as epoch milliseconds under anti_virus_time.
                    prefs.putLong("anti_virus_time", System.currentTimeMillis());
                    ThorViewModelManager.Companion.getInstance().getFragment().addAntivirusCount((Integer) antiVirusScanFragment.viewModel.getVirusApp().getValue());
                    // The same virus-app count is added to the shared total and stored under
                    // count; its LiveData must hold a non-null Integer.
                    prefs.putLong("count", ((Integer) antiVirusScanFragment.viewModel.getVirusApp().getValue()).intValue());
                    // The result page is built from threatCount, not from the virus-app count
                    // saved above.
                    JSSingleResultActivity.launch(((Fragment) antiVirusScanFragment).getContext(), new JSAntiResultProvider(antiVirusScanFragment.threatCount));
                    ((Activity) ((Fragment) antiVirusScanFragment).getActivity()).finish();
                    return;
                }
                return;
            default:
                WeChatCleanFragment weChatCleanFragment = (WeChatCleanFragment) this.fragment;
                List list = (List) obj;
                int defaultType = WeChatCleanFragment.DEFAULT_TYPE;
                Objects.requireNonNull(weChatCleanFragment);
                // A null or empty list leaves the adapter's previous items on screen.
                if (list != null && !list.isEmpty()) {
                    MultiTypeAdapter multiTypeAdapter = weChatCleanFragment.adapter;
                    Objects.requireNonNull(multiTypeAdapter);
                    multiTypeAdapter.setItems(list);
                    ((RecyclerView.Adapter) weChatCleanFragment.adapter).notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public ProgressObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
