package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UmengReporterTest {
    private static final String[] PROXY = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    /** The real SDK uploads to its own hosts; in tests those connections go to a closed local port. */
    @BeforeClass public static void keepTheSdkOffTheNetwork() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    @AfterClass public static void restore() {
        for (String p : PROXY) System.clearProperty(p);
    }

    @Test public void startUpInitialisesTheSdkWithTheAppChannelAndTheReporterCallsReachIt() {
        Context app = RuntimeEnvironment.getApplication();
        AppVersion.logVersionInfo(app);
        assertEquals("000", AppVersion.channel); // the APK carries no channel
        UmengReporter.INSTANCE.reportError(new IllegalStateException("before init")); // ignored until initialised

        UmengReporter.INSTANCE.initialize(app, "5f0000000000000000000001", AppVersion.channel, 1, "", false);

        assertTrue(UMConfigure.getInitStatus());
        assertEquals("5f0000000000000000000001", UMConfigure.sAppkey);
        assertEquals("000", UMConfigure.sChannel);
        assertTrue(UmengReporter.isInitialized);
        assertTrue(UmengReporter.INSTANCE.isNewUser());
        assertFalse(app.getSharedPreferences("common", 0).getBoolean("is_new_user", true));
        UmengReporter.INSTANCE.trackFirstMainEntered();
        UmengReporter.INSTANCE.reportError(new IllegalStateException("walker"));
        UmengReporter.INSTANCE.reportErrorString("walker");

        UmengReporter.INSTANCE.checkNewUser(); // the next start is no longer a new user
        assertFalse(UmengReporter.INSTANCE.isNewUser());
    }
}
