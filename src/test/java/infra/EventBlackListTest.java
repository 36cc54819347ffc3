package infra;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenralix.mpsp.nano.PreferenceProto;
import com.zenralix.tdsdk.impl.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import eventreport.ReportListener;
import policy.PolicyEntry;
import prefs.PrefsManager;
import tracking.EventTrackerHolder;

/** Tracked events reach the event reporter through the app's listener; a new policy's event black list drops the events it names. */
@RunWith(FreshProcessRunner.class)
public class EventBlackListTest {
    @Test
    public void aNewPolicyDropsTheEventsOfItsBlackListAndTheOthersReachTheReporter() {
        Context app = AppFlow.app();
        EventTracker tracker = EventTrackerHolder.get(app);
        ReportListener reporter = tracker.reporter;
        assertTrue(reporter instanceof EventReporter);
        List<String> reported = new ArrayList<>();
        tracker.reporter = (name, params) -> {
            reported.add(name + " " + params.get("policy_version"));
            reporter.reportEvent(name, params);
        };

        PreferenceProto.StringArray names = new PreferenceProto.StringArray();
        names.values = new String[]{"event_blocked"};
        PolicyEntry entry = new PolicyEntry();
        entry.key = "key_event_black_list";
        entry.type = 32;
        entry.value = names;
        PreferenceProto.PreferenceStorage policy = new PreferenceProto.PreferenceStorage();
        policy.revision = 7;
        policy.items = new PreferenceProto.PreferenceItem[]{entry.toProto()};
        assertTrue(PrefsManager.get(app).save(policy));
        AppFlow.idle(Duration.ZERO);

        tracker.track("event_blocked");
        tracker.track("event_kept");
        assertTrue(reported.toString(), reported.contains("event_policy_changed 7"));
        assertEquals(List.of("event_kept null"), reported.subList(reported.size() - 1, reported.size()));
        assertTrue(!reported.toString().contains("event_blocked"));
    }
}
