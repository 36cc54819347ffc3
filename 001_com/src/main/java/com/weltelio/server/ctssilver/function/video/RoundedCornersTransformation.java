/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * by radius pixels. VideoItemBinder passes 8 dp converted to pixels.
 */
package com.weltelio.server.ctssilver.function.video;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    public int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool,
                                  @NonNull Bitmap toTransform,
                                  int outWidth,
                                  int outHeight) {
        // Cropping comes first so the rounded corners land on the final outWidth by outHeight
        // bitmap and are not cut off by a later crop.
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight),
                radius);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
