/*
 * When the accelerate activity's animation ends, this starts the permission check and boost unless
 * the user has already navigated away.
 */
package app.accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    @NonNull
    public final Js1AccelerateActivity activity;

    public AnimationEndListener(@NonNull Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When navigated is true this does nothing, so an exit in progress stops the boost from
        // starting.
        if (!activity.navigated) {
            activity.checkPermissionAndBoost();
        }
    }

}
