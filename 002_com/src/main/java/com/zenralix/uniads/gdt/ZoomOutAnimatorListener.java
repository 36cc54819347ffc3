package com.zenralix.uniads.gdt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.core.AdUtils;

/**
 * Ends the splash zoom-out: the shrunk splash goes, at the box size, into the draggable box, which
 * takes the place where the animation stopped.
 */
public final class ZoomOutAnimatorListener extends AnimatorListenerAdapter {
    public final SplashZoomOutManager.AnimationCallback callback;
    public final View splashView;
    public final ViewGroup contentView;
    public final float x, y;
    public final DraggableFrameLayout box;

    public ZoomOutAnimatorListener(SplashZoomOutManager.AnimationCallback callback, View splashView, ViewGroup contentView, float x, int[] splashScreenPoint, float y, DraggableFrameLayout box) {
        this.callback = callback;
        this.splashView = splashView;
        this.contentView = contentView;
        this.x = x;
        this.y = y;
        this.box = box;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashZoomOutManager manager = SplashZoomOutManager.Holder.INSTANCE;
        AdUtils.removeFromParent(splashView);
        splashView.setScaleX(1);
        splashView.setScaleY(1);
        splashView.setX(0);
        splashView.setY(0);
        box.addView(splashView, new FrameLayout.LayoutParams(manager.zoomOutWidth, manager.zoomOutHeight));
        contentView.addView(box, new FrameLayout.LayoutParams(manager.zoomOutWidth, manager.zoomOutHeight));
        box.setX(x);
        box.setY(y);
        callback.animationEnd();
    }
}
