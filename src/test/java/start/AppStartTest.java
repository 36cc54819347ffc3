package start;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import ads.core.UniAdsManager;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.StubApp;
import com.weltelio.server.ctssilver.function.extActivity.JSPrivacyPolicyActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.main.JsSplashActivity;
import prefs.PrefsManager;

/**
 * The manifest's Application starts the app (default policy items and ad configuration
 * written), and the launcher goes splash → policy → splash → main screen. Run alone, it prints
 * the texts of each screen: mvn -q test -Dtest=AppStartTest
 */
@RunWith(FreshProcessRunner.class)
public class AppStartTest {
    @Test
    public void theApplicationStartsAndTheLauncherReachesTheMainScreen() {
        Application app = AppFlow.app();
        assertTrue(app instanceof StubApp);
        PrefsManager prefs = PrefsManager.get(app);
        assertTrue(prefs.getPreferences().getBoolean("key_is_verify", false));
        assertTrue(prefs.getEditor("splash_express").contains("key_enable"));
        assertNotNull(prefs.getEditor("page_ads_configuration").getBytes("key_ads_configuration", null));
        assertNotNull(UniAdsManager.instance);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        Activity splash = AppFlow.launch();
        assertTrue(splash instanceof JsSplashActivity);
        Activity policy = AppFlow.start(AppFlow.nextStarted());
        assertTrue(policy instanceof JSPrivacyPolicyActivity);
        AppFlow.print(policy);
        policy.findViewById(R.id.tv_i_know).performClick();

        Activity splashAgain = AppFlow.start(AppFlow.nextStarted());
        assertTrue(splashAgain instanceof JsSplashActivity);
        AppFlow.print(splashAgain);
        // No ad fills, so the splash keeps its 3 s minimum and then opens the main screen.
        AppFlow.idle(Duration.ofMillis(2500));
        assertNull(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofMillis(600));
        Intent main = AppFlow.nextStarted();
        assertEquals(JSMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splashAgain.isFinishing());

        Activity mainScreen = AppFlow.start(main);
        AppFlow.idle(Duration.ofMillis(100));
        AppFlow.print(mainScreen);
        assertTrue(AppFlow.visibleTexts(mainScreen).size() > 0);
    }
}
