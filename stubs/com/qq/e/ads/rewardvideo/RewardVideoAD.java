// Stand-in for the GDT ad SDK's reward video ad: loadAD ends in the listener's onError (no fill), posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

public final class RewardVideoAD implements IBidding {
    private final RewardVideoADListener listener;
    private DownloadConfirmListener downloadConfirmListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new AdError(5004, "no fill: ad SDK stand-in serves no ads")));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD(Activity activity) {
    }

    public boolean isValid() {
        return false;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public int getRewardAdType() {
        return 0;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public String getAdNetWorkName() {
        return null;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
