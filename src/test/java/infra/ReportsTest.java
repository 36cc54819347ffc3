package infra;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zenralix.attribute.AttributionStore;
import com.zenralix.attribute.nano.AttributeProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.extActivity.JSPrivacyPolicyActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import policy.nano.ReportE;
import prefs.PrefsManager;

/**
 * Key events, the alive report and the attribution request go to the hosts the code names; the test's hosts
 * file (pom) points them at this machine, where a server answers with the test key store (also the trust store).
 */
@RunWith(FreshProcessRunner.class)
public class ReportsTest {
    private final Application app = AppFlow.app();
    /** Each request: the key event's id and media source, or "attribute" and the SDK level of its device info. */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private HttpsServer server;

    @Before
    public void startServer() throws Exception {
        char[] password = "ctssilver".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/cm/addiction-report", exchange -> {
            ReportE.AddictionReportRequest report = MessageNano.mergeFrom(new ReportE.AddictionReportRequest(), exchange.getRequestBody().readAllBytes());
            posted.add(report.eventId + " " + report.mediaSource);
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.createContext("/cm/attribute", exchange -> {
            AttributeProto.AttributeRequest request = MessageNano.mergeFrom(new AttributeProto.AttributeRequest(), exchange.getRequestBody().readAllBytes());
            posted.add("attribute " + request.deviceInfo.sdkVersion);
            AttributeProto.AttributeResponse answer = new AttributeProto.AttributeResponse();
            answer.mediaSource = "toutiao";
            byte[] body = MessageNano.toByteArray(answer);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theMainScreenPostsItsKeyEventOnceAndAgainAfterAFailure() throws Exception {
        Intent main = new Intent(app, JSMainActivity.class);
        status = 500;
        AppFlow.start(main);
        await(() -> posted.contains("2 "));
        Thread.sleep(300);
        assertFalse(reported("2"));

        status = 200;
        AppFlow.start(main);
        await(() -> reported("2"));
        AppFlow.start(main);
        Thread.sleep(300);
        assertEquals(2, Collections.frequency(posted, "2 "));
    }

    @Test
    public void theAliveReportGoesOnceFromTheAlarmTenMinutesAfterTheFirstStart() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long firstStart = PrefsManager.get(app).getEditor("AliveReportPrefs").getLong("first_start_time", 0);
        assertEquals(firstStart + TimeUnit.MINUTES.toMillis(10), alarm.getTriggerAtMs());
        assertTrue(shadowOf(alarm.operation).isImmutable()); // Android 12+ refuses one without a mutability flag at target 34

        deliver(alarm.operation);
        await(() -> PrefsManager.get(app).getEditor("AliveReportPrefs").getBoolean("AliveReportHasTriggered", false));
        deliver(alarm.operation);
        Thread.sleep(300);
        assertEquals(1, Collections.frequency(posted, "9 "));
    }

    @Test
    public void theAttributionAnswerIsKeptAndTheConsentKeyEventCarriesIt() throws Exception {
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START"); // no Play services
        AppFlow.start(new Intent(app, JSPrivacyPolicyActivity.class)).findViewById(R.id.tv_i_know).performClick();
        await(() -> {
            AppFlow.idle(Duration.ofMillis(100));
            return posted.contains("1 toutiao");
        });
        // Agreeing also forces a new request, made once the one under way ends.
        assertEquals(List.of("attribute 35", "1 toutiao"), posted.subList(0, 2));
        assertEquals("toutiao", AttributionStore.load(app).mediaSource);
        assertEquals("toutiao", PrefsManager.get(app).getEditor("policy_attributes").getString("media_source", null));
    }

    /** What Android does when the alarm goes off: the manifest's receiver that the intent names gets it. */
    private void deliver(PendingIntent operation) throws Exception {
        Intent intent = shadowOf(operation).getSavedIntent();
        ActivityInfo receiver = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo;
        ((BroadcastReceiver) Class.forName(receiver.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
    }

    private boolean reported(String event) {
        return app.getSharedPreferences("report_key_event_sp", Context.MODE_PRIVATE)
                .getStringSet("had_report", Collections.emptySet()).contains(event);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
