/*
 * Listener for the Wi-Fi activity's animator. At start, it passes the activity to the result
 * helper's prepare. At end, it detaches all update and state listeners. Unless the activity was
 * cancelled, it then launches the single-result screen with the progress text and result type, and
 * finishes the activity.
 */
package wifi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;
import com.weltelio.server.ctssilver.function.wf.JsWifiResult;

public final class WifiAnimatorListener extends AnimatorListenerAdapter {
    public final JsWifiActivity activity;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching first stops these callbacks from firing again if the same animator is started
        // later.
        this.activity.animator.removeAllUpdateListeners();
        this.activity.animator.removeAllListeners();
        JsWifiActivity jsWifiActivity = this.activity;
        // The confirm dialog sets cancelled before cancelling the animator, so in that case this
        // callback only detaches the listeners.
        if (!jsWifiActivity.cancelled) {
            JSSingleResultActivity.launch(jsWifiActivity, new JsWifiResult(jsWifiActivity.progressText, jsWifiActivity.resultType));
            jsWifiActivity.finish();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        JsWifiActivity jsWifiActivity = this.activity;
        jsWifiActivity.resultHelper.prepare(jsWifiActivity);
    }

    public WifiAnimatorListener(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
