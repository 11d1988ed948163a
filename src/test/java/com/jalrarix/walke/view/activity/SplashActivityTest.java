/*
 * Runs the cold start under Robolectric against a BackendServer started for each test. The port
 * that start returns goes into the system property UrlConfig reads. Setup clears the guest and
 * token held in UserSession, so every test begins logged out. runUntilStarted advances the main
 * looper and polls for a started activity. The tests use it to check that the splash reaches
 * MainActivity, waits while there is no network, registers only once when the main thread stalls,
 * and recovers from a refused registration through the retry dialog. handlers() reaches into the
 * running server by reflection so a test can wrap or replace a single path. The last two tests
 * build MainActivity directly to exercise the consent dialog.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.csxx.walker.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.mediation.LoadingDialogHelper;
import ads.mediation.PrefsHelper;
import app.ads.LoginManager;
import app.analytics.PermissionHelper;
import app.ads.UserSession;
import app.net.client.UrlConfig;
import backend.BackendServer;

/** The cold start: SplashActivity waits for the network, registers a guest and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application. Its shadow records the activities any screen starts, and
     * runUntilStarted drains them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The property is set before any screen is built, so the app's requests go to this server.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        UserSession.userInfo = null; // a new process: no guest in memory (the stored one is gone with the prefs)
        UserSession.cachedToken = null;
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** Runs the app's clock in 100 ms steps until it starts an activity, or for at most the time given. */
    private Intent runUntilStarted(long limitMs) throws InterruptedException {
        // Each pass advances the looper by 100 ms of simulated time, so a limit of 30000 is 300
        // passes. The 20 ms of real sleep per pass lets work on other threads move forward between
        // passes.
        for (long t = 0; t < limitMs; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the first started intent is returned; any later ones stay queued for the next
            // call.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void fromTheSplashTheAppReachesTheMainScreenWithARegisteredGuest() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runUntilStarted(30000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void withoutANetworkTheSplashWaitsAndGoesOnOnceItIsBack() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // With no active default network the splash keeps its loading dialog up and does not log
        // in, as the asserts below check.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(runUntilStarted(5000));
        assertTrue(LoadingDialogHelper.INSTANCE.isShowing()); // still waiting for the network
        assertFalse(LoginManager.INSTANCE.isLoggedIn());

        // Turning the network back on is enough for the same splash instance to carry on; no new
        // activity is built.
        shadowOf(connectivity).setDefaultNetworkActive(true);
        Intent next = runUntilStarted(30000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The stand-in backend's handlers by path, so a test can stand between the app and one path. */
    @SuppressWarnings("unchecked")
    private static Map<String, BiFunction<Object, JSONObject, Object>> handlers() throws Exception {
        // handlers is a private field, so reflection reads it from the running instance. Puts into
        // the returned map change what the server answers.
        Field field = BackendServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        return (Map<String, BiFunction<Object, JSONObject, Object>>) field.get(BackendServer.running);
    }

    @Test
    public void aLateFirstFrameStillMakesOneGuestAndOneMainScreen() throws Exception {
        Map<String, BiFunction<Object, JSONObject, Object>> handlers = handlers();
        BiFunction<Object, JSONObject, Object> register = handlers.get("/login/doRegisterTourist");
        int[] registrations = new int[1];
        // The wrapper counts each call and then hands off to the original handler, so the reply
        // stays the normal one.
        handlers.put("/login/doRegisterTourist", (user, form) -> { registrations[0]++; return register.apply(user, form); });

        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread.sleep(1200); // the main thread is busy: the network timer's 500 ms ticks queue up
        assertEquals(MainActivity.class.getName(), runUntilStarted(30000).getComponent().getClassName());
        // The second poll must start nothing further and the counter must stay at 1: the queued
        // ticks must not register again or open a second main screen.
        assertNull(runUntilStarted(5000));
        assertEquals(1, registrations[0]);
        assertTrue(UserSession.instance.isNewUser()); // so the main screen offers the new-user red packet
    }

    @Test
    public void aRefusedRegistrationOffersTheRetryDialogAndTheRetryGoesOn() throws Exception {
        Map<String, BiFunction<Object, JSONObject, Object>> handlers = handlers();
        BiFunction<Object, JSONObject, Object> register = handlers.get("/login/doRegisterTourist");
        // Throwing in the handler makes the server refuse every registration until the original
        // handler is put back.
        handlers.put("/login/doRegisterTourist", (user, form) -> { throw new IllegalStateException("registration closed"); });

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(runUntilStarted(5000));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());

        // The original handler is restored before the retry click so that the second attempt
        // succeeds.
        handlers.put("/login/doRegisterTourist", register);
        retry.findViewById(R.id.tv_visit_login).performClick();
        Intent next = runUntilStarted(30000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void refusingTheConsentLeavesTheAppWithoutWritingTheAgreement() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the pending work before the consent dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = main.getPrivacyDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_exit).performClick();

        assertTrue(main.isFinishing());
        // Exit must leave the key unwritten; after agreeing, the next test reads it as 1.
        assertEquals(0, PrefsHelper.getInt2(main, "is_agree_agreement"));
    }

    @Test
    public void agreeingStoresTheConsentAndAsksForThePermissions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        main.getPrivacyDialog().findViewById(R.id.tv_allow).performClick();

        assertEquals(1, PrefsHelper.getInt2(main, "is_agree_agreement"));
        // Only the request code of the permission request is compared, not the list of
        // permissions.
        assertEquals(PermissionHelper.REQUEST_CODE_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
