/*
 * Thanks the user with a toast, then closes the feedback screen through onBackPressed, as if the
 * back key had been pressed.
 */
package app.dialog;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.Toaster;
import com.weltelio.server.ctssilver.function.me.JSFeedbackActivity;

public final class BackPressRunnable implements Runnable {

  public final JSFeedbackActivity activity;

  public BackPressRunnable(JSFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    // When isActivityAlive reports false, neither the toast nor the back navigation happens.
    if (!SystemInfo.isActivityAlive(activity)){
      return;
    }
    Toaster.showToast(activity, R.string.js_thanks_feeds_back);
    activity.onBackPressed();
  }
}
