/*
 * Tracks which of the app's activities are currently started, keeping the shared foreground flag
 * and the SDK context current. onActivityStarted adds a weak reference to the activity and marks
 * the app as foreground. onActivityStopped removes one matching reference and clears the flag once
 * none remain. When an activity is created while no activity is started, the SDK initializer runs.
 * None of this happens unless the callbacks are registered with the Application.
 */
package com.jd.ad.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.AppInitializer;
import com.jd.ad.sdk.app.AppStatus;
import com.jd.ad.sdk.report.ErrorReporter;
import com.jd.ad.sdk.runtime.SdkContext;
import com.jd.ad.sdk.tracking.VisibilityTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ActLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak references keep stopped or finished activities from being held in memory; the list gets
     * one entry for each start not yet matched by a stop.
     */
    private List<WeakReference<Activity>> frontActivities = new ArrayList<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @NonNull Bundle bundle) {
        Objects.toString(activity);
        frontActivities.size();

        // Runs the initializer only when no activity is started, as on first launch; an exception
        // is reported under code 20005 and does not escape the callback.
        if (frontActivities.size() == 0) {
            try {
                AppInitializer.init();
            } catch (Exception e) {
                ErrorReporter.report(ErrorReporter.MODULE_SDK, ErrorReporter.TYPE_ERROR, 20005, e.getMessage());
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Objects.toString(activity);
        frontActivities.size();
        //保存前台的activity
        addActivity(activity);
        // Example: A starts (size 1, foreground), B starts (2), A stops (1, still foreground), B
        // stops (0, background).
        if (frontActivities.size() > 0) {
            AppStatus.isForeground = true;
        }

        // Passes the application context rather than the activity itself.
        SdkContext.getInstance().refresh(activity.getApplicationContext());

        activity.toString();
        frontActivities.size();
    }


    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Objects.toString(activity);
        frontActivities.size();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Objects.toString(activity);
        frontActivities.size();
        // Visibility is set to false on every stop, even when another activity is still started.
        VisibilityTracker.setVisible(false);
        removeActivity(activity);
        if (!(frontActivities.size() > 0)) {
            AppStatus.isForeground = false;
        }

        Objects.toString(activity);
        frontActivities.size();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Objects.toString(activity);
        frontActivities.size();
    }

    private void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        WeakReference weakReference = new WeakReference<Activity>(activity);
        frontActivities.add(weakReference);
    }

    /**
     * Removes only the first entry whose referent is this exact instance, compared by identity; if
     * nothing matches, the list is unchanged.
     */
    private void removeActivity(Activity activity) {
        Objects.toString(activity);
        frontActivities.size();
        if (frontActivities.size() <= 0) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = frontActivities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activityW = iterator.next();
            if (activityW.get() == activity) {
                // Returning right after the removal matters: calling next() on this iterator after
                // the list has changed would throw ConcurrentModificationException.
                frontActivities.remove(activityW);
                Objects.toString(activity);
                return;
            }
        }
        Objects.toString(activity);
        frontActivities.size();
    }
}
