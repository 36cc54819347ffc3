package locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.locker.LockerFragment;

/** J25: the lock screen's clock page, as the ad layer's lock screen shows the page the factory names, shows the time and date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockerFragmentTest {
    @Test
    public void theClockPageShowsTimeAndDate() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LockerFragment(), "ScreenLocker2TopFragment").commitNow();

        View page = host.findViewById(R.id.locker_content).getRootView();
        String time = ((TextView) page.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(new Date()),
                ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.im_locker_logo).getVisibility());
    }
}
