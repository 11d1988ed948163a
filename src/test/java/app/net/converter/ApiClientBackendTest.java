/*
 * Exercises the app's own HTTP stack through its repositories against BackendServer. Setup points
 * the backend property at the server and replaces RxAndroid's main-thread scheduler with
 * Schedulers.immediate, so toBlocking() calls finish on the test thread. registerGuest signs in a
 * device and stores the token and profile in UserSession for the requests that follow. Teardown
 * resets the schedulers and logs the session out, so no guest or scheduler carries into the next
 * test.
 */
package app.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.UserSession;
import app.data.repository.DoublePointRepository;
import app.data.repository.LabelRepository;
import app.data.repository.PointRepository;
import app.data.repository.RawApi;
import app.data.repository.UrlApi;
import app.net.client.UrlConfig;
import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointInfo;
import app.sign.model.UserProfile;
import backend.BackendServer;
import retrofit2.HttpException;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

/** The app's own client (repositories, Retrofit, EncryptInterceptor, ResponseConverter) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {

    @Before
    public void startBackend() throws Exception {
        int port = BackendServer.start(0);
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + port);
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        // RxAndroidPlugins accepts only one schedulers hook, so it is reset before this test
        // registers its own.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                // With an immediate scheduler, work sent to the main thread runs inline, and no
                // looper is needed for blocking subscriptions.
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset(); // drop a main-thread scheduler cached by an earlier test
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // Logging out keeps one test's token and user from leaking into the next.
        UserSession.INSTANCE.logout();
    }

    private UserProfile registerGuest(String deviceId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // toBlocking().first() waits for the first emitted reply and rethrows any error.
        BaseDataBean<UserProfile> reply = LabelRepository.saveLabels(params).toBlocking().first();
        assertEquals("200", reply.code);
        // The token and profile are stored so later requests in the test are made as this guest.
        UserSession.INSTANCE.setToken(reply.data.token);
        UserSession.INSTANCE.setUserInfo(reply.data);
        return reply.data;
    }

    @Test
    public void guestRegistersThenClaimsRandomPointsAndTheTotalChanges() {
        UserProfile guest = registerGuest("device-a");
        assertEquals(0, guest.point);

        // The guest starts at 0, so claiming 350 makes both the received amount and the new total
        // 350.
        BaseDataBean<DoublePointInfo> claim = PointRepository.getPointInfo("350").toBlocking().first();
        assertEquals("200", claim.code);
        assertEquals(350, claim.data.receivePoint);
        assertEquals(350, claim.data.point);
        // the converter syncs the new total into the session
        assertEquals(350, UserSession.INSTANCE.getUserInfo().point);

        // The raw endpoint's data arrives as a fastjson JSONObject, which makes the cast and
        // getIntValue work.
        BaseDataBean<Object> info = RawApi.instance.fetchRawData(new HashMap<>()).toBlocking().first();
        assertEquals(350, ((JSONObject) info.data).getIntValue("point"));
        // the same device signs in to the same account
        assertEquals(guest.userId, registerGuest("device-a").userId);
    }

    @Test
    public void refusedReplyKeepsItsCodeAndMessage() {
        registerGuest("device-b");
        // Claiming 320 points returns the secret that the double-points request needs.
        String secret = PointRepository.getPointInfo("320").toBlocking().first().data.doublePointSecret;
        BaseDataBean<DoublePointDetail> first = DoublePointRepository.getDoublePoints(secret).toBlocking().first();
        assertEquals("200", first.code);
        // 640 is twice the 320 claimed.
        assertEquals(640, first.data.point);
        BaseDataBean<DoublePointDetail> again = DoublePointRepository.getDoublePoints(secret).toBlocking().first();
        // The second use of the same secret is refused, and the backend's code and message text
        // come through unchanged.
        assertNotEquals("200", again.code);
        assertEquals("翻倍奖励已领取", again.msg);
    }

    @Test
    public void failedHttpReplyReachesTheErrorPath() {
        registerGuest("device-c");
        Throwable[] error = new Throwable[1];
        // Subscribing with an error handler captures the failure instead of letting the blocking
        // call throw it.
        UrlApi.instance.postForm("/no/such/path", new HashMap<>()).toBlocking().subscribe(bean -> { }, e -> error[0] = e);
        assertTrue(error[0] instanceof HttpException);
        // An unknown path reaches the caller as retrofit's HttpException with the HTTP status, not
        // as a BaseDataBean.
        assertEquals(404, ((HttpException) error[0]).code());
    }
}
