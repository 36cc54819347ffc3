/*
 * Runs once, posted by DialogHolder.show, to resize the ad container, media view and poster view
 * to the largest size that keeps the picture's aspect ratio within the container.
 */
package com.zenralix.uniads.gdt;

import android.util.Size;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class PictureFitter
    implements Runnable {

  public final ExtInterstitialAd.DialogHolder holder;
  public final NativeUnifiedADData adData;

  public PictureFitter(ExtInterstitialAd.DialogHolder holder, NativeUnifiedADData adData) {
    this.holder = holder;
    this.adData = adData;
  }

  @Override
  public final void run() {
    Size size = new Size(holder.container.getWidth(), holder.container.getHeight());
    // A zero width or height means the container has no size yet, and then nothing changes.
    if (size.getWidth() > 0 && size.getHeight() > 0) {
      // scale the picture to fit inside the container, keeping its aspect ratio
      double scale =
          Math.min(
              (double) size.getWidth() / adData.getPictureWidth(),
              (double) size.getHeight() / adData.getPictureHeight());
      // For a 1080×1920 container and a 1280×720 picture, scale is min(0.84375, 2.67) = 0.84375,
      // giving 1080×607 after truncation.
      Size fitted =
          new Size((int) (adData.getPictureWidth() * scale), (int) (scale * adData.getPictureHeight()));
      // All three views get the same fitted size.
      ViewGroup.LayoutParams containerParams = holder.container.getLayoutParams();
      containerParams.width = fitted.getWidth();
      containerParams.height = fitted.getHeight();
      holder.container.setLayoutParams(containerParams);
      ViewGroup.LayoutParams mediaParams = holder.mediaView.getLayoutParams();
      mediaParams.width = fitted.getWidth();
      mediaParams.height = fitted.getHeight();
      holder.mediaView.setLayoutParams(mediaParams);
      ViewGroup.LayoutParams posterParams = holder.posterView.getLayoutParams();
      posterParams.width = fitted.getWidth();
      posterParams.height = fitted.getHeight();
      holder.posterView.setLayoutParams(posterParams);
    }
  }
}
