package locker;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import ads.AdManager;
import page.PageFactory;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity;
import com.weltelio.server.ctssilver.function.locker.LockScreenClockFragment;
import com.weltelio.server.ctssilver.function.locker.LockScreenFragment;
import com.weltelio.server.ctssilver.function.locker.LockerFragment;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;

/** The lock screen shows the page that the app's page factory (handed to the ad layer at start) names. */
@RunWith(FreshProcessRunner.class)
public class LockScreenTest {
    private FragmentActivity host;

    /** What the ad layer's lock screen does with the page factory: shows the named fragment. */
    private View page(boolean bright, int state, Class<?> kind) {
        PageFactory.PageInfo info = AdManager.pageFactory.createPageInfo(bright, state);
        assertEquals(kind, info.fragmentClass);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), info.fragmentClass.getName());
        page.setArguments(info.args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, info.tag).commitNow();
        return page.requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(View page, int button, Class<?> opened) {
        page.findViewById(button).performClick();
        assertEquals(opened.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void theLockScreenShowsTimeAndDateAndItsButtonsOpenTheTools() {
        View page = page(true, 0, LockScreenFragment.class);
        // A clock view: it ticks while its window is visible (never so under Robolectric).
        assertEquals("HH:mm", ((TextClock) page.findViewById(R.id.time_text)).getFormat12Hour());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(new Date()), text(page, R.id.date_text));
        assertEquals(View.GONE, page.findViewById(R.id.logo_view).getVisibility());
        click(page, R.id.accelerate_button, Js1AccelerateActivity.class);

        page = page(true, 0, LockScreenFragment.class);
        page.findViewById(R.id.antivirus_button).performClick();
        AppFlow.idle(Duration.ZERO);
        assertEquals("缺少必要的权限，请先开启权限", ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.antivirus_button, JSAntiVirusActivity.class);

        click(page(true, 0, LockScreenFragment.class), R.id.phone_manager_button, JSPhoneManagerActivity.class);
    }

    @Test
    public void theScreenOffPageIsTheClockAndStateOneIsTheTimePage() {
        View page = page(false, 1, LockScreenClockFragment.class);
        String time = text(page, R.id.time_text);
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        assertTrue(text(page, R.id.date_text), text(page, R.id.date_text).matches("\\d\\d月\\d\\d日  星期[一二三四五六日]"));
        click(page, R.id.phone_manager_button, JSPhoneManagerActivity.class);

        page = page(true, 1, LockerFragment.class);
        assertTrue(text(page, R.id.tv_time), text(page, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(new Date()), text(page, R.id.tv_date));
    }
}
