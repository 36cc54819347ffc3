/*
 * Shows a lock-screen clock. bindViews caches the logo, content, time and date views. setupViews
 * moves the content and time below the status bar, fills in the date once and shows or hides the
 * logo from a stored preference. The time is kept current by a main-looper message that reposts
 * itself: onStart calls updateTime, which writes HH:mm and schedules message 1026 for one second
 * later, and ClockUpdateCallback turns that message back into updateTime. onStop and onDestroyView
 * remove pending messages, so the loop stops while the screen is hidden or has no views.
 */
package com.weltelio.server.ctssilver.function.locker;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import prefs.PrefsManager;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockerFragment extends BaseLockerFragment {
    public static final int DEFAULT_FLAG = 0;
    private static final int MSG_TIME_UPDATE = 1026;

    /**
     * Uses the device default locale, read when the fragment is constructed; HH is the 24-hour
     * clock, so a time of 2:05 in the afternoon shows as 14:05.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public View contentView;
    public View logoView;
    /**
     * Bound to the main looper, so updateTime runs on the UI thread and may safely write to
     * timeView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ClockUpdateCallback(this));

    public TextView timeView;
    public TextView dateView;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(MSG_TIME_UPDATE);
        // A null token clears every pending message and posted callback on this handler, not only
        // clock ticks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        updateTime();
    }

    @Override
    public final void onStop() {
        super.onStop();
        handler.removeMessages(MSG_TIME_UPDATE);
    }

    @Override
    public final void bindViews(View view) {
        logoView = view.findViewById(R.id.im_locker_logo);
        contentView = view.findViewById(R.id.locker_content);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        dateView = (TextView) view.findViewById(R.id.tv_date);
    }

    public final void updateTime() {
        if (isDetached()) return;
        // Removing any queued tick before posting a new one keeps at most one pending, so calls
        // from onStart and from the handler cannot stack into parallel loops.
        if (handler.hasMessages(MSG_TIME_UPDATE)) {
            handler.removeMessages(MSG_TIME_UPDATE);
        }
        final String time = timeFormat.format(new Date());
        timeView.setText(time);
        // Refresh the clock once a second
        handler.sendEmptyMessageDelayed(MSG_TIME_UPDATE, 1000);
    }

    @Override
    public final void setupViews() {
        final int statusBarHeight = SystemInfo.getStatusBarHeight(contentView.getContext());
        final FrameLayout.LayoutParams contentLP = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Adds the status bar height to the margin set in the layout, so the content sits below
        // the transparent status bar.
        contentLP.topMargin += statusBarHeight;
        contentView.setLayoutParams(contentLP);

        final FrameLayout.LayoutParams timeLP = (FrameLayout.LayoutParams) timeView.getLayoutParams();
        timeLP.topMargin += statusBarHeight;
        timeView.setLayoutParams(timeLP);
        // The date is formatted only here, not in updateTime, so it shows the date at the time the
        // view was set up; the fixed US locale keeps the digits ASCII.
        final String currentDate = new SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(
                new Date(System.currentTimeMillis())
        );
        final Locale currentDateLocale = Locale.US;
        // The %1$s format inserts the date string unchanged.
        dateView.setText(String.format(currentDateLocale, "%1$s", currentDate));

        final SharedPreferences prefs = (SharedPreferences) PrefsManager.get(getContext()).getPreferences();
        // The logo stays hidden unless the preference is stored as true, because a missing key
        // reads as false.
        if (prefs.getBoolean("lockscreen_logo_show", false)) {
            logoView.setVisibility(View.VISIBLE);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_locker_time;
    }
}
