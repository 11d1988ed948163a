package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalrarix.walke.MyApplication;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real analytics SDK; the test run keeps its own uploads on a closed local proxy (pom). */
@RunWith(RobolectricTestRunner.class)
public class UmengReporterTest {

    @Test public void appStartInitialisesTheSdkWithTheAppChannelAndTheReporterCallsReachIt() {
        Application app = RuntimeEnvironment.getApplication(); // MyApplication.onCreate has run
        assertEquals("000", AppVersion.channel); // the APK carries no channel
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MyApplication.UMENG_APP_KEY, UMConfigure.sAppkey);
        assertEquals(AppVersion.channel, UMConfigure.sChannel);
        assertTrue(UmengReporter.isInitialized);

        // first start: a new user, and the flag is spent in storage
        assertTrue(UmengReporter.INSTANCE.isNewUser());
        assertFalse(app.getSharedPreferences("common", 0).getBoolean("is_new_user", true));
        UmengReporter.INSTANCE.trackFirstMainEntered();
        UmengReporter.INSTANCE.trackSplashPermissionRequest();
        UmengReporter.INSTANCE.reportError(new IllegalStateException("walker"));
        UmengReporter.INSTANCE.reportErrorString("walker");

        UmengReporter.INSTANCE.checkNewUser(); // the next start is no longer a new user
        assertFalse(UmengReporter.INSTANCE.isNewUser());
    }
}
