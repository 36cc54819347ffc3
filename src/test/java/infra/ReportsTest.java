package infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.jalritec.module_base.utils.ReportKeyEventUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import policy.nano.ReportE;

/** J28: key events are posted once to the report server, and kept for retry while posts fail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> posted = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cm/addiction-report", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                posted.add(MessageNano.mergeFrom(new ReportE.AddictionReportRequest(), body.readAllBytes()).eventId);
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        ReportKeyEventUtils.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/cm/addiction-report";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aKeyEventIsPostedOnceAndKeptForRetryWhileThePostFails() throws Exception {
        ReportKeyEventUtils.reportKeyEvent("2", context);
        await(() -> reported("2"));
        assertEquals(List.of(2), posted);
        ReportKeyEventUtils.reportKeyEvent("2", context);
        Thread.sleep(500);
        assertEquals(List.of(2), posted);

        status = 500;
        ReportKeyEventUtils.reportKeyEvent("3", context);
        await(() -> posted.size() == 2);
        Thread.sleep(500);
        assertFalse(reported("3"));
        status = 200;
        ReportKeyEventUtils.reportKeyEvent("3", context);
        await(() -> reported("3"));
        assertEquals(List.of(2, 3, 3), posted);
    }

    private boolean reported(String event) {
        return context.getSharedPreferences("report_key_event_sp", Context.MODE_PRIVATE)
                .getStringSet("had_report", java.util.Collections.emptySet()).contains(event);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
