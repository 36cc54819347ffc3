/*
 * Finishes one of two activities chosen by type: 0 casts to the battery optimization screen, any
 * other value to the phone manager screen, so the type must match the activity passed in or run
 * throws ClassCastException.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;

public final class FinishActivityRunnable implements Runnable {

  public final int type;
  public final FragmentActivity activity;

  public FinishActivityRunnable(FragmentActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override public final void run() {
    switch (type) {
      case 0:
        ((JSBatteryOptimizationActivity)activity).finish();
        break;
      default:
        ((JSPhoneManagerActivity)activity).finish();
        break;
    }
  }
}
