/*
 * Closes the garbage clean activity. It first opens JSMainActivity when that activity has
 * launchSplash set and SystemInfo.isActivityAlive still reports it alive, and finish runs in every
 * case.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;

public final class GcFinishRunnable implements Runnable {
  public final JSGcActivity activity;

  @Override
  public final void run() {
    JSGcActivity activity2 = this.activity;
    if (activity2.launchSplash && SystemInfo.isActivityAlive(activity2)) {
      JSMainActivity.launch(this.activity);
    }
    this.activity.finish();
  }

  public GcFinishRunnable(JSGcActivity activity2) {
    this.activity = activity2;
  }
}
