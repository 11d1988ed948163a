/*
 * Runs the reading module's ReadApi calls against BackendServer started on a free port for each
 * test. await hands a ResultCallback to a request, then polls up to 250 times at 20 ms while
 * idling the main looper until either callback stores something. The test checks the reward code
 * for one task before any reads, after two reported reads, and on a repeat claim.
 */
package app.net.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvetix.read.bean.RespBaseBean;
import com.garvetix.read.bean.model.AwardDataC2SNew;
import com.garvetix.read.bean.model.ReadFinishC2S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import backend.BackendServer;
import read.api.ReadApi;

/** The reading module's requests (ReadApi through app.net.client) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReadApiBackendTest {

    @Before
    public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        ConfigManager.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** Sends through ReadApi and waits on the main looper for the callback. */
    private Object await(java.util.function.Function<ResultCallback, ?> send) throws InterruptedException {
        // A one-element array lets the anonymous callback write a value that the polling loop can
        // see.
        Object[] outcome = new Object[1];
        send.apply(new ResultCallback() {
            @Override
            public void onSuccess(Object result, Object tag) {
                outcome[0] = result;
            }

            @Override
            public void onError(Object error) {
                outcome[0] = error;
            }
        });
        for (int i = 0; i < 250 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If neither callback fires in about 5 s this is null, so the caller's cast and .code
        // access fail the test.
        return outcome[0];
    }

    @Test
    public void finishedReadsEarnTheRewardOnce() throws Exception {
        AwardDataC2SNew award = new AwardDataC2SNew();
        award.task_id = "r3";
        // Before any finished read is reported, the reward request for task r3 answers code 3.
        assertEquals(3, ((RespBaseBean) await(cb -> ReadApi.requestReward(award, cb, null))).code);
        for (int i = 0; i < 2; i++) {
            ReadFinishC2S finish = new ReadFinishC2S();
            finish.task_id = "r3";
            assertEquals(0, ((RespBaseBean) await(cb -> ReadApi.requestReadCount(finish, cb, null))).code);
        }
        // After two reported reads the first claim answers code 0, and the repeat claim right
        // after answers code 2.
        assertEquals(0, ((RespBaseBean) await(cb -> ReadApi.requestReward(award, cb, null))).code);
        assertEquals(2, ((RespBaseBean) await(cb -> ReadApi.requestReward(award, cb, null))).code);
    }
}
