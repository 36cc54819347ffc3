/*
 * Click listener shared by three screens and chosen by type: 0 starts battery optimization or
 * shows its result, 1 hands the data map to confirmDeleteFiles, and any other value dismisses the
 * dialog passed as data. The activity and data are cast per type, so the caller must pair each
 * type with the matching activity class and data object or the click throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.battery.JSBatteryCompleteProvider;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import tracking.EventTrackerHolder;
import privacy.CommonPrefs;
import app.core.GlobalState;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {

  public final int type;
  public final FragmentActivity activity;
  public final Object data;

  public ActionClickListener(FragmentActivity activity, Object data, int type) {
    this.type = type;
    this.activity = activity;
    this.data = data;
  }

  @Override public final void onClick(View v) {
    switch (type) {
      case 0: {
        JSBatteryOptimizationActivity optimizationActivity = (JSBatteryOptimizationActivity)activity;
        String source = (String)data;
        // A repeated tap caught by ClickThrottle or an activity that is no longer alive makes the
        // click do nothing, tracking included.
        if (!com.weltelio.server.ctssilver.common.utils.ClickThrottle.instance.isRepeatClick(v) && SystemInfo.isActivityAlive(optimizationActivity)) {
          EventTrackerHolder.get(GlobalState.app)
              .track("event_battery_optimization_use_click");
          // A missing preference yields 0, so on a first run the elapsed time equals the whole
          // current epoch time; for example, 1,000,000 ms now minus 0 is 1,000,000 ms, which is
          // then compared with the interval.
          long lastTime = ((SharedPreferences)CommonPrefs.common)
              .getLong("pre_battery_optimizing_time", 0L);
          // Optimize again only after the interval since the last run; otherwise show the result
          if (System.currentTimeMillis() - lastTime > JSBatteryOptimizingActivity.OPTIMIZE_INTERVAL) {
            Intent intent = new Intent(optimizationActivity, JSBatteryOptimizingActivity.class);
            intent.putExtra(JSBatteryOptimizingActivity.EXTRA_SOURCE, source);
            optimizationActivity.startActivity(intent);
          } else {
            JSSingleResultActivity.launch(optimizationActivity, new JSBatteryCompleteProvider());
          }
          // Called in both branches, so the entry screen closes whether optimizing starts or the
          // result is shown.
          optimizationActivity.finish();
        }
        break;
      }

      case 1:
        JSRepeatDocActivity.Companion.confirmDeleteFiles((JSRepeatDocActivity)activity, (HashMap)data);
        break;

      default: {
        // Tracking here uses the view's context instead of the app-wide one and is sent even when
        // the dialog is not dismissed.
        BaseDialog dialog = (AuthorityDialogView)data;
        EventTrackerHolder.get(v.getContext())
            .track("event_clean_cancel_dialog_cancel_click");
        if (SystemInfo.isActivityAlive((JSMobileCheckActivity)activity)){
          dialog.dismiss();
        }
        break;
      }
    }
  }
}
