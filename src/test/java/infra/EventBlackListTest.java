package infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.matrix.ComplianceManager;
import com.zenralix.mpsp.nano.PreferenceProto;
import com.zenralix.tdsdk.impl.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import analytics.EventTracker;
import policy.PolicyEntry;
import app.selmerel.PreferenceStorage;
import eventreport.ReportListener;
import tracking.EventTrackerHolder;

/** The policy's event black list drops the events it names; the others reach the reporter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBlackListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theBlackListOfThePolicyDropsAnEvent() {
        ComplianceManager.init(context, new ComplianceConfiguration());
        PreferenceProto.StringArray names = new PreferenceProto.StringArray();
        names.values = new String[]{"event_blocked"};
        PolicyEntry entry = new PolicyEntry();
        entry.key = "key_event_black_list";
        entry.type = 32;
        entry.value = names;
        PreferenceProto.PreferenceStorage policy = new PreferenceProto.PreferenceStorage();
        policy.revision = 1;
        policy.items = new PreferenceProto.PreferenceItem[]{entry.toProto()};
        PreferenceStorage store = new PreferenceStorage(context);
        assertTrue(store.save(policy));
        shadowOf(Looper.getMainLooper()).idle();

        EventTracker tracker = EventTrackerHolder.get(context);
        assertTrue(tracker.reporter instanceof EventReporter);
        tracker.track("event_reported");
        ReportListener reporter = tracker.reporter;
        List<String> reported = new ArrayList<>();
        tracker.reporter = (name, params) -> reported.add(name);
        tracker.setBlackList(store.getPreferences().getStringSet("key_event_black_list", new HashSet<>()));
        tracker.track("event_blocked");
        tracker.track("event_kept");
        tracker.reporter = reporter;
        tracker.setBlackList(null);
        assertEquals(List.of("event_kept"), reported);
    }
}
