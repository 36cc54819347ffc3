/*
 * Chosen by type: 0 records a finished battery optimization, opens its result screen and closes
 * the optimizing screen; any other value finishes the app-exit ad screen. The activity must be the
 * class that type casts to.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.weltelio.server.ctssilver.function.battery.JSBatteryCompleteProvider;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity;
import com.weltelio.server.ctssilver.function.exit.JSAppExitAdActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;

public final class ResultRunnable implements Runnable {

  public final int type;
  public final AppCompatActivity activity;

  public ResultRunnable(AppCompatActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override public final void run() {
    switch (type) {
      case 0: {
        JSBatteryOptimizingActivity optimizingActivity = (JSBatteryOptimizingActivity)activity;
        // Written under the same key ActionClickListener reads, so a tap within OPTIMIZE_INTERVAL
        // of this moment shows the result screen instead of optimizing again.
        CommonPrefs.writer.putLong("pre_battery_optimizing_time", System.currentTimeMillis());
        JSSingleResultActivity.launch(optimizingActivity, new JSBatteryCompleteProvider());
        // Finished after the result screen is launched, so going back from the result skips the
        // optimizing screen.
        optimizingActivity.finish();
        break;
      }
      default:
        ((JSAppExitAdActivity)activity).finish();
        break;
    }
  }
}
