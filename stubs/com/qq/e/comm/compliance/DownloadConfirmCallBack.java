// Stand-in for the GDT ad SDK's answer channel of a download confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();
}
