/*
 * Handles media callbacks for one draw ad view holder. A video error is reported as a raw
 * "gdt_video_error" event carrying the SDK's code and message, and the start of playback shows the
 * holder's ad info container; the other callbacks do nothing.
 */
package com.zenralix.uniads.gdt;

import ads.core.AdUtils;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class GdtVideoMediaListener implements NativeADMediaListener {
    public final DrawExpressAd.DrawViewHolder holder;

    public GdtVideoMediaListener(DrawExpressAd.DrawViewHolder drawViewHolder) {
        this.holder = drawViewHolder;
    }

    @Override
    public final void onVideoClicked() {
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onVideoError(AdError adError) {
        // A null error is ignored, so no event without a code or message is sent.
        if (adError != null) {
            AdUtils.EventBuilder event = this.holder.ad.createRawEvent("gdt_video_error");
            event.put("code", adError.getErrorCode());
            event.put("message", adError.getErrorMsg());
            event.report();
        }
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int i) {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoStart() {
        // 0 is View.VISIBLE, so the info container appears once playback starts.
        this.holder.adInfoContainer.setVisibility(0);
    }

    @Override
    public final void onVideoStop() {
    }
}
