package start;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;
import app.clean.fragment.CleanHomeFragment;
import app.function.tools.FileCategoryFragment;
import app.news.ads.NewsAdFragment;
import app.selmerel.ProtoPreferences;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.exit.JSAppExitAdActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils;
import com.zenralix.mpsp.nano.PreferenceProto;
import policy.PolicyEntry;
import prefs.PrefsManager;

/** The main screen's tabs, its first-run permission dialog, and what Back does. */
@RunWith(FreshProcessRunner.class)
public class MainScreenTest {
    private final Context app = AppFlow.app();

    @Before
    public void grant() {
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private JSMainActivity main() {
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(app, JSMainActivity.class));
        AppFlow.idle(Duration.ofMillis(100));
        return main;
    }

    private static boolean shows(JSMainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return true;
        }
        return false;
    }

    @Test
    public void aVerifiedUserHasTheCleanAndToolsTabsAndTheFirstRunDialog() {
        JSMainActivity main = main();
        assertEquals(2, main.viewHolder.viewPager.getAdapter().getItemCount());
        assertFalse(main.viewHolder.bottomMenu.getMenu().findItem(R.id.main_navigation_info).isVisible());
        assertTrue(shows(main, CleanHomeFragment.class));
        main.viewHolder.bottomMenu.setSelectedItemId(R.id.main_navigation_feature);
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals(1, main.viewHolder.viewPager.getCurrentItem());
        assertTrue(shows(main, FileCategoryFragment.class));

        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        // A verified user is asked for phone state and storage, not location.
        List<String> rows = AppFlow.visibleTexts(main);
        assertTrue(rows.containsAll(List.of("电话权限", "存储权限")));
        assertFalse(rows.contains("位置权限"));
        welcome.findViewById(R.id.btn_authorize).performClick();
        AppFlow.idle(Duration.ofMillis(100));
        assertFalse(welcome.isShowing());
        assertTrue(app.getSharedPreferences("splash", 0).getBoolean("has_shown_welcome", false));
    }

    @Test
    public void anUnverifiedUserAlsoHasTheNewsTab() {
        PolicyEntry verify = new PolicyEntry();
        verify.key = "key_is_verify";
        verify.type = 11;
        verify.value = false;
        verify.page = "page_default";
        PreferenceProto.PreferenceStorage policy = new PreferenceProto.PreferenceStorage();
        policy.revision = 1;
        policy.items = new PreferenceProto.PreferenceItem[]{verify.toProto()};
        assertTrue(PrefsManager.get(app).save(policy));
        AppFlow.idle(Duration.ofMillis(100));
        assertFalse(PrefsManager.get(app).getPreferences().getBoolean("key_is_verify", true));

        JSMainActivity main = main();
        assertEquals(3, main.viewHolder.viewPager.getAdapter().getItemCount());
        assertTrue(main.viewHolder.bottomMenu.getMenu().findItem(R.id.main_navigation_info).isVisible());
        main.viewHolder.bottomMenu.setSelectedItemId(R.id.main_navigation_info);
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals(2, main.viewHolder.viewPager.getCurrentItem());
        assertTrue(shows(main, NewsAdFragment.class));
    }

    private JSMainActivity mainWithoutWelcome() {
        app.getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).commit();
        return main();
    }

    @Test
    public void backShowsTheTrashDialogThenDoubleBackLeavesThroughTheExitPage() {
        JSMainActivity main = mainWithoutWelcome();
        main.onBackPressed();
        Dialog trash = ShadowDialog.getLatestDialog();
        assertTrue(trash.isShowing());
        trash.findViewById(R.id.confirm_btn).performClick();
        assertFalse(trash.isShowing());
        assertTrue(AppMPSPUtils.Companion.getInstance().sp.getLong("exit_clean_dialog_show_time", 0) > 0);

        main.onBackPressed();
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.nextStarted());
        main.onBackPressed();
        Intent exit = AppFlow.nextStarted();
        assertEquals(JSAppExitAdActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(main.isFinishing());

        JSAppExitAdActivity page = (JSAppExitAdActivity) AppFlow.start(exit);
        AppFlow.idle(Duration.ofMillis(1900));
        assertFalse(page.isFinishing());
        AppFlow.idle(Duration.ofMillis(200));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withinTheHourOfTheTrashDialogBackShowsTheVirusDialog() {
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor) AppMPSPUtils.Companion.getInstance().sp.edit();
        editor.putLongItem("exit_clean_dialog_show_time", System.currentTimeMillis());
        editor.commitChanges();
        JSMainActivity main = mainWithoutWelcome();
        main.onBackPressed();
        Dialog virus = ShadowDialog.getLatestDialog();
        assertTrue(virus.isShowing());
        assertEquals("立即杀毒", ((android.widget.TextView) virus.findViewById(R.id.action_button)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
