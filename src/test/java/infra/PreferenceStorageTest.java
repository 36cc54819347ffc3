package infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.zenralix.mpsp.nano.PreferenceProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.selmerel.PreferenceStorage;
import app.selmerel.ProtoPreferences;
import app.selmerel.TimeIntervalHolder;
import prefs.PreferenceStore;

import static org.robolectric.Shadows.shadowOf;

/** J29: the multi-process preference store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aValueWrittenByOneStorageIsReadByAnotherAndItsObserverIsTold() throws Exception {
        PreferenceStorage writer = new PreferenceStorage(context);
        PreferenceStorage reader = new PreferenceStorage(context);
        List<String> changed = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> changed.add(key);
        reader.getEditor("page_test").registerOnSharedPreferenceChangeListener(listener);

        PreferenceStore page = writer.getEditor("page_test");
        assertTrue(((ProtoPreferences.Editor) page.edit()).putStringItem("name", "value").commitChanges().get());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("value", reader.getEditor("page_test").getString("name", null));
        assertEquals("value", new PreferenceStorage(context).getEditor("page_test").getString("name", null));
        assertTrue(changed.contains("name"));
    }

    @Test
    public void aServerItemPastItsExpiryIsNotValid() throws Exception {
        // A server item lasts its offset from when it first reached the device.
        PreferenceProto.PreferenceStorage items = new PreferenceProto.PreferenceStorage();
        items.revision = 1;
        items.items = new PreferenceProto.PreferenceItem[]{interval("short", 1), interval("long", 60000)};
        assertTrue(new PreferenceStorage(context).save(items));
        Thread.sleep(20);

        PreferenceStore page = new PreferenceStorage(context).getEditor("page_test");
        assertTrue(((TimeIntervalHolder) page.getInfo("short")).isExpired());
        assertFalse(((TimeIntervalHolder) page.getInfo("long")).isExpired());
    }

    private static PreferenceProto.PreferenceItem interval(String key, long offset) {
        PreferenceProto.TimeInterval interval = new PreferenceProto.TimeInterval();
        interval.end = offset;
        PreferenceProto.PreferenceItem item = new PreferenceProto.PreferenceItem();
        item.page = "page_test";
        item.name = key;
        item.valueType = 31;
        item.setTimeInterval(interval);
        return item;
    }
}
