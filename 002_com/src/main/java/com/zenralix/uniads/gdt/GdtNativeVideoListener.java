/*
 * Handles playback events for the video in an ExtInterstitialAd.DialogHolder. It hides the
 * holder's poster once playback starts, and reports video errors as a gdt_video_error event from
 * the holder's owner; every other event is ignored.
 */
package com.zenralix.uniads.gdt;

import android.view.View;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import ads.core.AdUtils.EventBuilder;

public final class GdtNativeVideoListener implements NativeADMediaListener
{
    public final ExtInterstitialAd.DialogHolder nativeAd;

    public GdtNativeVideoListener(ExtInterstitialAd.DialogHolder nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onVideoInit()
    {
    }

    @Override
    public void onVideoLoading()
    {
    }

    @Override
    public void onVideoReady()
    {
    }

    @Override
    public void onVideoLoaded(int i)
    {
    }

    @Override
    public void onVideoStart()
    {
        // INVISIBLE keeps the poster's layout space, so the surrounding views do not shift when
        // the video takes over.
        nativeAd.posterView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onVideoPause()
    {
    }

    @Override
    public void onVideoResume()
    {
    }

    @Override
    public void onVideoCompleted()
    {
    }

    @Override
    public void onVideoError(AdError adError)
    {
        // A null error reports nothing; otherwise the SDK's code and message go into the event.
        if (adError != null)
        {
            EventBuilder eb = nativeAd.owner.createRawEvent("gdt_video_error");
            eb.put("code", adError.getErrorCode());
            eb.put("message", adError.getErrorMsg());
            eb.report();
        }
    }

    @Override
    public void onVideoStop()
    {
    }

    @Override
    public void onVideoClicked()
    {
    }
}
