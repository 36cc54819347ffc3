/*
 * Answers the ad SDK's download-confirm request with an OK/Cancel dialog, and ExtInterstitialAd
 * installs the shared instance on loaded ads. Each request becomes a dialog shown on the main
 * thread, and only OK reaches the callback.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public final class DownloadConfirmHandler
    implements DownloadConfirmListener {

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static DownloadConfirmHandler instance = new DownloadConfirmHandler();

  @Override
  public final void onDownloadConfirm(
      Activity activity, int dialogType, String apkInfo, DownloadConfirmCallBack callback) {
    // Posting through the main-looper handler builds the dialog on the UI thread whatever thread
    // the SDK calls from, 200 ms later.
    mainHandler.postDelayed(
        new Runnable() {
          @Override
          public final void run() {
            // The download starts only once the user confirms it.
            if (callback != null) {
              // Cancel has no listener, so the dialog just closes and the callback hears nothing.
              new AlertDialog.Builder(activity)
                  .setMessage("确认下载该应用？")
                  .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                  .setNegativeButton(android.R.string.cancel, null)
                  .show();
            }
          }
        },
        200L);
  }
}
