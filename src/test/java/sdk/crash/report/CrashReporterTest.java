package sdk.crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.util.CommonUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.view.base.FoxSDK;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.client.UrlConfig;
import app.sdk.core.base.util.cache.CrashCache;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private static HttpServer server;
    private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    private static String previousBackend;

    @BeforeClass public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            received.add(exchange.getRequestURI().getPath() + " " + out.toString("UTF-8"));
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // the app's backend setting points the SDK's requests at this machine
        previousBackend = System.getProperty(UrlConfig.BACKEND_PROPERTY);
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass public static void stopServer() {
        server.stop(0);
        if (previousBackend == null) {
            System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        } else {
            System.setProperty(UrlConfig.BACKEND_PROPERTY, previousBackend);
        }
    }

    @Before public void initSdk() {
        FoxSDK.init(RuntimeEnvironment.getApplication());
        received.clear();
    }

    @Test public void aCrashSeenAgainIsSentSignedToTheCrashEndpoint() throws Exception {
        FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 1);
        Throwable crash = new IllegalStateException("walker boom");

        CrashReporter.reportCrash(crash);
        assertTrue(CrashCache.get("java.lang.IllegalStateException: walker boom").contains("Log Head"));
        assertNull(received.poll(300, TimeUnit.MILLISECONDS)); // the first sighting is only recorded

        CrashReporter.reportCrash(crash);
        String request = received.poll(5, TimeUnit.SECONDS);
        String path = URI.create(FoxBaseUrl.BASE_SDK_REPORTCRASH).getPath();
        assertTrue(request, request.startsWith(path + " "));
        JSONObject body = new JSONObject(request.substring(path.length() + 1));
        String md = body.getString("md");
        assertTrue(md.contains("walker boom"));
        assertEquals(FoxSDK.getAppKey(), body.getString("appKey"));
        String signed = "appSecret=" + FoxSDK.getAppSecret() + "&md=" + md + "&nonce=" + body.getInt("nonce")
                + "&timestamp=" + body.getLong("time");
        assertEquals(CommonUtils.digest(signed), body.getString("signature"));
        assertFalse(body.getString("sign").isEmpty());
    }

    @Test public void nothingIsRecordedWhileTheReportSwitchIsOff() throws Exception {
        FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 0);
        Throwable crash = new IllegalArgumentException("switched off");
        CrashReporter.reportCrash(crash);
        CrashReporter.reportCrash(crash);
        assertEquals("", CrashCache.get("java.lang.IllegalArgumentException: switched off"));
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
    }
}
