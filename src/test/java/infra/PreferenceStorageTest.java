package infra;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenralix.mpsp.nano.PreferenceProto;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.callback.AdConfig;
import app.selmerel.PreferenceStorage;
import app.selmerel.ProtoPreferences;
import prefs.PrefsManager;

/** The multi-process preference store as the app's start writes it. */
@RunWith(FreshProcessRunner.class)
public class PreferenceStorageTest {
    private final Context app = AppFlow.app();

    @Test
    public void anotherProcessReadsWhatTheStartWroteAndItsWritesReachTheApp() throws Exception {
        PrefsManager store = PrefsManager.get(app);
        PreferenceStorage other = new PreferenceStorage(app); // the same files, as another process of the app opens them
        assertEquals(-1, other.getVersion());
        assertArrayEquals(store.getEditor("page_ads_configuration").getBytes("key_ads_configuration", null),
                other.getEditor("page_ads_configuration").getBytes("key_ads_configuration", null));

        List<String> changed = new ArrayList<>();
        store.getEditor("splash").registerOnSharedPreferenceChangeListener((p, key) -> changed.add(key));
        assertTrue(((ProtoPreferences.Editor) other.getEditor("splash").edit()).putBooleanItem("has_shown_policy", true).commitChanges().get());
        AppFlow.idle(Duration.ZERO);
        assertTrue(store.getEditor("splash").getBoolean("has_shown_policy", false));
        assertEquals(List.of("has_shown_policy"), changed);
    }

    @Test
    public void aServerIntervalKeepsItsAdOffUntilItPassesFromWhenItArrived() throws Exception {
        PreferenceProto.PreferenceStorage policy = new PreferenceProto.PreferenceStorage();
        policy.revision = 1;
        policy.items = new PreferenceProto.PreferenceItem[]{enable("ad_short"), interval("ad_short", 1), enable("ad_long"), interval("ad_long", 60000)};
        assertTrue(PrefsManager.get(app).save(policy));
        Thread.sleep(20);
        AppFlow.idle(Duration.ZERO);

        assertTrue(AdConfig.isAdEnabled("ad_short"));
        assertFalse(AdConfig.isAdEnabled("ad_long"));
    }

    private static PreferenceProto.PreferenceItem enable(String page) {
        PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
        item.page = page;
        item.name = "key_enable";
        item.valueType = 11;
        item.setBool(true);
        return item;
    }

    private static PreferenceProto.PreferenceItem interval(String page, long offset) {
        PreferenceProto.TimeInterval interval = new PreferenceProto.TimeInterval();
        interval.end = offset;
        PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
        item.page = page;
        item.name = "key_interval";
        item.valueType = 31;
        item.setTimeInterval(interval);
        return item;
    }
}
