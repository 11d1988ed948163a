/*
 * Checks guest registration through LoginManager.login against the local BackendServer, which is
 * started fresh for each test and has its property cleared afterwards. The login helper turns the
 * asynchronous listener into a boolean by waiting on a latch while idling the main looper, where
 * the answer is delivered. One test logs in twice and expects the same user id both times. The
 * other replaces the server's registration handler with one that throws and expects the failure
 * callback and no login.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.client.UrlConfig;
import backend.BackendServer;

/** The splash screen's guest registration (LoginManager.login, POST /login/doRegisterTourist). */
@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationTest {

    @Before
    public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        // Clearing the property keeps a later test from resolving URLs to this stopped server.
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** Logs in as the splash does and returns true on onSuccess, false on onFailure. */
    private static boolean login() throws InterruptedException {
        // A one-element array lets the anonymous listener set the result from inside its callback.
        boolean[] ok = new boolean[1];
        CountDownLatch done = new CountDownLatch(1);
        LoginManager.INSTANCE.login(new LoginManager.LoginListener() {
            @Override public void onSuccess() { ok[0] = true; done.countDown(); }
            @Override public void onFailure() { done.countDown(); }
        });
        // Up to 500 waits of 20 ms, about 10 s; each missed wait idles the main looper so a
        // callback posted there can run and count the latch down.
        for (int i = 0; i < 500 && !done.await(20, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the answer comes on the main thread
        }
        // A count still at 1 means neither callback ran in time; this is reported as no answer,
        // not as a failed login.
        assertEquals("no answer", 0, done.getCount());
        return ok[0];
    }

    @Test
    public void theGuestIsRegisteredOnceForTheDeviceAndKeptInTheSession() throws Exception {
        assertTrue(login());
        int userId = UserSession.INSTANCE.getUserInfo().userId;
        assertTrue(LoginManager.INSTANCE.isLoggedIn());

        assertTrue(login()); // the next start sends the stored device id again
        // The same userId shows that the second login reused the earlier registration and did not
        // create a new guest.
        assertEquals(userId, UserSession.INSTANCE.getUserInfo().userId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedRegistrationEndsInTheFailureCallback() throws Exception {
        // Reaches the running server's private handlers map by reflection and replaces the
        // registration route, so the handler for that path throws on the next request.
        Field handlers = BackendServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((Map<String, BiFunction<Object, JSONObject, Object>>) handlers.get(BackendServer.running))
                .put("/login/doRegisterTourist", (user, form) -> { throw new IllegalStateException("registration closed"); });

        assertFalse(login());
        assertFalse(LoginManager.INSTANCE.isLoggedIn());
    }
}
