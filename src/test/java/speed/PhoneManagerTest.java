package speed;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import app.phone.bean.PhoneManagerBean;
import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import page.PageFactory;
import privacy.CommonPrefs;

/** The phone manager lists four categories; optimise counts the score up through them, then the result page shows it. */
@RunWith(FreshProcessRunner.class)
@Config(qualifiers = "h2000dp")
public class PhoneManagerTest {
    static int score(JSPhoneManagerActivity screen) {
        return Integer.parseInt(screen.summaryView.getText().toString());
    }

    @Test
    public void theHomeTileListsFourCategoriesAndOptimiseCountsTheScoreUpToTheResult() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the test's clock moves, not the looping animation's own
        CleanFlow.tap(CleanFlow.main(0), "手机管家");
        Intent started = AppFlow.nextStarted();
        assertEquals("home", started.getStringExtra("source"));
        JSPhoneManagerActivity screen = (JSPhoneManagerActivity) AppFlow.start(started);
        AppFlow.idle(Duration.ofMillis(100));
        for (String category : List.of("安全防护", "骚扰拦截", "系统优化", "整体性能")) assertTrue(category, CleanFlow.shows(screen, category));
        int start = score(screen);
        assertTrue(start >= 50 && start <= 69);
        // A category shows its first entry; its arrow opens all of them.
        List<String> security = screen.viewModel.items.getValue().get(0).getItemList();
        assertTrue(security.size() >= 3 && CleanFlow.shows(screen, security.get(0)) && !CleanFlow.shows(screen, security.get(1)));
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgActionOrigin).performClick();
        AppFlow.idle(Duration.ofMillis(100));
        for (String entry : security) assertTrue(entry, CleanFlow.shows(screen, entry));

        CleanFlow.tap(screen, "一键优化");
        AppFlow.idle(Duration.ofMillis(600));
        assertTrue(score(screen) > start);
        Activity result = AppFlow.start(CleanFlow.nextStarted());
        assertTrue(result instanceof JSSingleResultActivity && screen.isFinishing());
        int end = score(screen);
        assertTrue(end >= 93 && end <= 98);
        for (PhoneManagerBean category : screen.viewModel.items.getValue()) assertEquals(12, category.state);
        assertTrue(CleanFlow.shows(result, "优化完成，当前得分") && CleanFlow.shows(result, end + "分"));
    }

    @Test
    public void fromTheLockScreenWithinHalfAnHourTheResultOpensAtOnceAndLeavingAsksFirst() throws Exception {
        CommonPrefs.writer.putLong("phone_manager_optimize_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29));
        lockScreenButton();
        Intent started = AppFlow.nextStarted();
        assertEquals(JSSingleResultActivity.class.getName(), started.getComponent().getClassName());
        Activity result = AppFlow.start(started);
        assertTrue(AppFlow.visibleTexts(result).stream().anyMatch(t -> t.matches("9[3-8]分")));

        CommonPrefs.writer.putLong("phone_manager_optimize_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        lockScreenButton();
        started = AppFlow.nextStarted();
        assertEquals("screen", started.getStringExtra("source"));
        Activity screen = AppFlow.start(started);
        screen.onBackPressed();
        assertTrue(CleanFlow.shows(screen, "确定要停止吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || screen.isFinishing());
        screen.findViewById(R.id.mBackButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_text).performClick();
        AppFlow.idle(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
    }

    /** The lock screen the ad layer shows from the app's page factory, and its phone manager button. */
    static void lockScreenButton() {
        PageFactory.PageInfo info = AdManager.pageFactory.createPageInfo(true, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), info.fragmentClass.getName());
        page.setArguments(info.args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, info.tag).commitNow();
        page.requireView().findViewById(R.id.phone_manager_button).performClick();
        assertTrue(host.isFinishing());
    }
}
