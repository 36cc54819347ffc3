/*
 * Finishes the given battery-optimizing activity when run; it holds that activity until then.
 */
package app.ui;

import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity;

public final class FinishRunnable implements Runnable {

  public final JSBatteryOptimizingActivity activity;

  public FinishRunnable(JSBatteryOptimizingActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.finish();
  }
}
