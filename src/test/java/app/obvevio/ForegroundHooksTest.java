/*
 * Checks the foreground hooks that MyApplication registers. An activity is stopped, the
 * Robolectric clock moves ahead, and the activity comes back. More than 15 s away starts
 * FrondActivity with the from extra set, and each switch is reported to BackendServer as a
 * backendChange action. Exactly 15 s starts nothing. ReSplashHelper.backgroundTime is zeroed
 * first, so a stored time from another test cannot decide the outcome.
 */
package app.obvevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jallenia.tracking.enums.BackendChangeActionEnum;
import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.view.activity.FrondActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.net.client.UrlConfig;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForegroundHooksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        ReSplashHelper.backgroundTime = 0L;
    }

    @After public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /**
     * Polls the server's reports up to 100 times at 50 ms and rebuilds the list on each pass until
     * it holds at least the expected count. It returns whatever it has after about 5 s, so the
     * size assertion decides.
     */
    private static List<String> backendChangeActions(int expected) throws InterruptedException {
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            actions.clear();
            // Iterating over a copy avoids reading the list while the server thread may be
            // appending to it.
            for (JSONObject report : new ArrayList<>(BackendServer.running.reports)) {
                if ("backendChange".equals(report.getString("category"))) actions.add(report.getString("action"));
            }
            if (actions.size() >= expected) break;
            Thread.sleep(50);
        }
        return actions;
    }

    @Test public void moreThanFifteenSecondsAwayReopensTheSplashAndEachSwitchIsReported() throws Exception {
        assertTrue(app instanceof MyApplication); // its onCreate registered the hooks
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        // Advancing the main looper clock by 16 s puts the time away just past the 15 s limit.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        screen.restart().start().resume();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FrondActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from", false));

        String front = String.valueOf(BackendChangeActionEnum.frontend.getCode());
        String back = String.valueOf(BackendChangeActionEnum.backend.getCode());
        List<String> actions = backendChangeActions(3);
        assertEquals(3, actions.size());
        // Counting with frequency keeps the assertions independent of the order in which the
        // reports arrive.
        assertEquals(2, java.util.Collections.frequency(actions, front));
        assertEquals(1, java.util.Collections.frequency(actions, back));
    }

    @Test public void aShortTripToTheBackgroundKeepsTheScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        // Exactly 15 s is not more than the limit, so no splash activity is started.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        screen.restart().start().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
