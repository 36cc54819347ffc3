/*
 * Animator update listener that sets the activity's statusText to the same fixed string on every
 * frame, ignoring the animated value.
 */
package wifi;

import android.animation.ValueAnimator;

import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

public final class ProgressTextUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final JsWifiActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.statusText.setText("正在优化中…");
    }

    public ProgressTextUpdater(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
