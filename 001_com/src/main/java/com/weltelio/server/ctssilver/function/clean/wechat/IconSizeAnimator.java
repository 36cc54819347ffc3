/*
 * Drives the icon size animation on the WeChat clean fragment. The animator's Integer value on
 * each frame becomes both the width and the height of the fragment's icon, so the icon stays
 * square.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenralix.matrix.SystemInfo;

public final class IconSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Context context;
    public final WeChatCleanFragment fragment;

    public IconSizeAnimator(WeChatCleanFragment wechatScanFragmentNew, Context context) {
        this.fragment = wechatScanFragmentNew;
        this.context = context;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WeChatCleanFragment wechatScanFragmentNew = this.fragment;
        Context context = this.context;
        ViewGroup.LayoutParams layoutParams = wechatScanFragmentNew.iconImage.getLayoutParams();
        // The cast requires the icon's parent to be a ConstraintLayout; any other parent type
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        layoutParams2.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        layoutParams2.width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (context != null) {
            // While a context was supplied, the top margin is set again on each frame to 60 dp,
            // converted with the fragment's context.
            layoutParams2.topMargin = SystemInfo.dpToPx(wechatScanFragmentNew.requireContext(), 60);
        }
        // Setting the params back on the view is what makes it lay out again at the new size.
        wechatScanFragmentNew.iconImage.setLayoutParams(layoutParams2);
    }
}
