/*
 * Drives the battery-optimizing screen: a 6000 ms countdown ticking every 2000 ms updates the
 * message, and on finish shows the final message and posts the activity's finishHandler to run 500
 * ms later.
 */
package app.ui;

import android.os.CountDownTimer;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity;

public final class BatteryOptimizingTimer extends CountDownTimer {

  public final JSBatteryOptimizingActivity activity;

  public BatteryOptimizingTimer(JSBatteryOptimizingActivity activity) {
    super(6000L, 2000L);
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The first tick arrives near 6000 ms left and matches neither branch; later ticks near 4000
    // and 2000 ms set the text.
    if (millisUntilFinished <= 2000L) {
      activity.tv_content.setText(activity.getString(R.string.js_battery_optimizing_msg_1));
    } else if (millisUntilFinished <= 4000L) {
      activity.tv_content.setText(activity.getString(R.string.js_battery_optimizing_msg_1));
    }
  }

  @Override public final void onFinish() {
    activity.tv_content.setText(activity.getString(R.string.js_battery_optimizing_msg_2));
    // The 500 ms delay leaves the final message on screen before finishHandler runs.
    activity.handler.postDelayed(activity.finishHandler, 500);
  }
}
