package ads;

import static com.zenralix.uniads.UniAds.AdsProvider.*;
import static com.zenralix.uniads.internal.UniAdsErrorCode.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.ads.FullScreenAdActivity;
import com.weltelio.server.ctssilver.function.ads.JSAwardVideoActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerCompleteProvider;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.baidu.ContentFragment;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Map;

import app.news.ads.NewsAdFragment;
import apptest.AppFlow;
import apptest.FreshProcessRunner;

/**
 * The ad pages go on along their own path when their ad fails or times out (the SDKs serve
 * nothing; TT answers at once, Sigmob never, so its 3 s placement timer ends the page), and the
 * news tab shows its content ad in its container.
 */
@RunWith(FreshProcessRunner.class)
public class AdPagesTest {
    private static void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSplashOpensTheMainScreenWhenItsAdTimesOut() {
        Intent splash = AdPolicy.agree();
        // Mintegral takes the request and never answers, and this placement has no timer: the splash's 10 s end it.
        UniAdsProto.AdsPage page = AdPolicy.page("splash_express", AdsType.SPLASH, 2, TT, MTG);
        page.placements[1].base.timeout = 0;
        AdPolicy.serve(page);
        AppFlow.start(splash);
        AppFlow.idle(Duration.ofMillis(9900));
        assertNull(AppFlow.nextStarted());
        // Then it keeps its 3 s minimum, counted on the wall clock.
        AppFlow.idle(Duration.ofMillis(3100));
        assertStarted(JSMainActivity.class);
    }

    @Test
    public void theFullScreenPageOpensTheMainScreenWhenItsAdFailsOrHasNoPage() {
        AdPolicy.agree();
        AdPolicy.switchedOn.add("clean_dust_return_standalone");
        AdPolicy.serve(AdPolicy.page("clean_garbage_return_standalone", AdsType.FULLSCREEN_VIDEO, 4, TT, SIGMOB));
        // As the result page's Back starts it.
        Intent intent = new Intent(AppFlow.app(), FullScreenAdActivity.class).putExtra("extra_launch_splash", true);
        Activity page = AppFlow.start(new Intent(intent).putExtra("extra_ad_page_name", "clean_garbage_return_standalone"));
        AppFlow.idle(Duration.ofMillis(1000));
        assertFalse(page.isFinishing());
        AppFlow.idle(Duration.ofMillis(2100));
        assertTrue(page.isFinishing());
        assertEquals(Map.of(TT, INTERNAL_ERROR, SIGMOB, TIMEOUT), AdPolicy.errors());
        assertStarted(JSMainActivity.class);

        // Switched on, but the ad configuration has no such page.
        page = AppFlow.start(new Intent(intent).putExtra("extra_ad_page_name", "clean_dust_return_standalone"));
        assertTrue(page.isFinishing());
        assertStarted(JSMainActivity.class);
    }

    @Test
    public void theRewardPageAnswersNoRewardWhenItsAdFails() {
        AdPolicy.agree();
        AdPolicy.serve(AdPolicy.page("deep_clean_enter_reward", AdsType.REWARD_VIDEO, 3, TT, SIGMOB));
        // As the result page's reward button starts it.
        Activity page = AppFlow.start(new Intent(AppFlow.app(), JSAwardVideoActivity.class).putExtra("page_name", "deep_clean_enter_reward"));
        AppFlow.idle(Duration.ofMillis(1000));
        assertFalse(page.isFinishing());
        AppFlow.idle(Duration.ofMillis(2100));
        assertTrue(page.isFinishing());
        assertEquals(Map.of(TT, INTERNAL_ERROR, SIGMOB, TIMEOUT), AdPolicy.errors());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(2, shadowOf(page).getResultIntent().getIntExtra("result_status", 0));
    }

    @Test
    public void theResultPageAsksTheNetworksForItsNativeAd() {
        AdPolicy.agree();
        AdPolicy.serve(AdPolicy.page("phone_guardian_native_express", AdsType.NATIVE_EXPRESS, 5, TT, GDT));
        // As the phone manager tile opens it within 30 minutes of an optimise.
        JSSingleResultActivity.launch(AppFlow.app(), new JSPhoneManagerCompleteProvider("home", "手机管家", 90));
        AppFlow.start(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofMillis(3100));
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL), AdPolicy.errors());
    }

    @Test
    public void theNewsTabShowsItsContentAdInItsContainer() {
        AdPolicy.agree();
        AdPolicy.serve(AdPolicy.page("tabs_news_content", AdsType.CONTENT_EXPRESS, 11, BAIDU));
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class));
        main.viewHolder.bottomMenu.setSelectedItemId(R.id.main_navigation_info);
        AppFlow.idle(Duration.ofMillis(100));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof NewsAdFragment)) continue;
            Fragment content = tab.getChildFragmentManager().findFragmentById(R.id.ad_container);
            assertTrue(String.valueOf(content), content instanceof ContentFragment);
            assertTrue(content.getView().isShown());
            return;
        }
        throw new AssertionError("no news tab");
    }
}
