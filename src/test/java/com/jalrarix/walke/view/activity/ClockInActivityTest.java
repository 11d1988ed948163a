package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdShowConfig;
import app.ads.LoginManager;
import app.net.client.UrlConfig;
import backend.BackendServer;

/** The clock-in screen opening on the stand-in backend's /point/checkClockIn answer. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest {

    @Before
    public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        AdShowConfig.setShowAd(2);
        boolean[] registered = new boolean[1];
        LoginManager.INSTANCE.login(new LoginManager.LoginListener() {
            @Override public void onSuccess() { registered[0] = true; }
            @Override public void onFailure() { }
        });
        await(() -> registered[0]); // the guest's answer comes on the main thread
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inTheMorningWindowTheScreenOffersTheMorningClockInWithTheServersReward() throws Exception {
        BackendServer.running.hour = 7;
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);

        await(() -> title.getText().length() > 0);

        assertEquals("早起打卡", title.getText().toString());
        assertEquals("早起打卡 06:00-09:00", ((TextView) activity.findViewById(R.id.tv_clockin_time)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_morning).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_night).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_trigonum).getVisibility());
    }
}
