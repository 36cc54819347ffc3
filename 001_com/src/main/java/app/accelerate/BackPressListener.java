/*
 * Routes a view's click to the activity's own back handling, so the clicked view acts like
 * pressing Back.
 */
package app.accelerate;

import android.view.View;

import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;

public final class BackPressListener implements View.OnClickListener {

    public final Js1AccelerateActivity activity;

    public BackPressListener(Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
