/*
 * Checks that the ad SDK's crash reports reach the backend's crash endpoint. A caught crash is
 * sent, with appKey and a signature, only the second time it is reported. Nothing is recorded
 * while the report switch is off. An uncaught crash is kept and sent at the next init. The class
 * starts BackendServer on a system-chosen port, points UrlConfig's backend property at it and
 * restores the property afterwards. Each test calls FoxSDK.init first, and reportWith polls the
 * reports the server recorded.
 */
package sdk.crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.util.CommonUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.view.base.FoxSDK;

import java.net.URI;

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
import backend.BackendServer;

/** The H5 ad SDK's crash reports, started by its init, reaching the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    /**
     * Only the path is kept, because each recorded report is stored as its path, a space, then its
     * body.
     */
    private static final String PATH = URI.create(FoxBaseUrl.BASE_SDK_REPORTCRASH).getPath();
    /**
     * Saved so stopBackend can put the property back exactly as it was, including unset.
     */
    private static String previousBackend;

    @BeforeClass public static void startBackend() throws Exception {
        previousBackend = System.getProperty(UrlConfig.BACKEND_PROPERTY);
        // Port 0 lets the system pick a free port, and the value start returns is joined into the
        // URL as the port.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
    }

    @AfterClass public static void stopBackend() {
        BackendServer.stop();
        // System.setProperty throws on a null value, so an originally unset property is cleared
        // instead.
        if (previousBackend == null) {
            System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        } else {
            System.setProperty(UrlConfig.BACKEND_PROPERTY, previousBackend);
        }
    }

    @Before public void initSdk() {
        FoxSDK.init(RuntimeEnvironment.getApplication()); // as the app's start does
    }

    /** The body of the crash report the backend took that holds text, waiting up to ms; null if none. */
    private static JSONObject reportWith(String text, long ms) throws Exception {
        // Polls every 20 ms until the deadline. The 300 ms calls are short windows that check
        // nothing arrives.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String report : BackendServer.running.adSdk.reports) {
                // Cutting PATH plus the space leaves the JSON body, so "/sdk/reportCrash {…}"
                // yields "{…}".
                if (report.startsWith(PATH + " ") && report.contains(text)) return new JSONObject(report.substring(PATH.length() + 1));
            }
        }
        return null;
    }

    @Test public void aCrashSeenAgainIsSentSignedToTheCrashEndpoint() throws Exception {
        Throwable crash = new IllegalStateException("walker boom"); // the SDK's init switched reports on

        CrashReporter.reportCrash(crash);
        // The cache key is Throwable.toString(), meaning the class name, ": ", then the message,
        // and the stored entry holds a "Log Head" section.
        assertTrue(CrashCache.get("java.lang.IllegalStateException: walker boom").contains("Log Head"));
        // After the first report the crash is only in the cache, and nothing has been sent yet.
        assertNull(reportWith("walker boom", 300)); // the first sighting is only recorded

        CrashReporter.reportCrash(crash);
        // The second report triggers the send, which may take up to 10 seconds.
        JSONObject body = reportWith("walker boom", 10000);
        String md = body.getString("md");
        assertTrue(md.contains("walker boom"));
        assertEquals(FoxSDK.getAppKey(), body.getString("appKey"));
        // The signature is rebuilt from appSecret, md, nonce and timestamp in that order, with
        // timestamp taken from the body's "time" field.
        String signed = "appSecret=" + FoxSDK.getAppSecret() + "&md=" + md + "&nonce=" + body.getInt("nonce")
                + "&timestamp=" + body.getLong("time");
        assertEquals(CommonUtils.digest(signed), body.getString("signature"));
        // Only checked to be non-empty, since it is not recomputed here.
        assertFalse(body.getString("sign").isEmpty());
    }

    @Test public void nothingIsRecordedWhileTheReportSwitchIsOff() throws Exception {
        // Turning the switch off after init means both reports below must leave no trace.
        FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 0);
        Throwable crash = new IllegalArgumentException("switched off");
        CrashReporter.reportCrash(crash);
        CrashReporter.reportCrash(crash);
        // CrashCache.get gives "" when no entry exists, so this shows nothing was stored.
        assertEquals("", CrashCache.get("java.lang.IllegalArgumentException: switched off"));
        assertNull(reportWith("switched off", 300));
    }

    @Test public void anUncaughtCrashIsKeptByTheSdksHandlerAndSentAtTheNextStart() throws Exception {
        Thread thread = new Thread(() -> {
            // An uncaught exception with no per-thread handler goes to the default handler, which
            // the test name says the SDK's init installed.
            throw new IllegalStateException("walker crash");
        });
        thread.start();
        // The handler runs on the dying thread, so join makes sure it has finished before the
        // restart.
        thread.join();

        FoxSDK.init(RuntimeEnvironment.getApplication()); // the app starts again
        // The md field is itself a JSON string, so it is parsed a second time.
        JSONObject sent = new JSONObject(reportWith("walker crash", 10000).getString("md"));
        assertTrue(sent.getString("crashInfo").contains("IllegalStateException: walker crash"));
        assertEquals("com.csxx.walker", sent.getString("packageName"));
        assertEquals("000", sent.getString("channel"));
        assertEquals(1, sent.getInt("appType"));
    }
}
