// Stand-in for the GDT ad SDK's download-confirmation hook that apps implement.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int dialogType, String apkInfo, DownloadConfirmCallBack callback);
}
