package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import app.data.repository.ScratchRepository;
import com.jalrarix.walke.MyApplication;
import java.util.HashMap;
import app.ads.LoginManager;
import app.net.client.UrlConfig;
import backend.BackendServer;

/** The barrier-box screen opening at the progress the stand-in backend keeps for the guest. */
@RunWith(RobolectricTestRunner.class)
public class RemoveRedActivityTest {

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
    public void afterTwoOpenedItemsTheScreenMarksTheThirdAsCurrent() throws Exception {
        int[] answers = new int[1];
        for (int i = 0; i < 2; i++) {
            ScratchRepository.INSTANCE.barrier(new HashMap<>()).subscribe(bean -> answers[0]++, e -> { });
            int wanted = i + 1;
            await(() -> answers[0] == wanted);
        }
        MyApplication.sotyCount = -1;

        RemoveRedActivity activity = Robolectric.buildActivity(RemoveRedActivity.class).setup().get();
        await(() -> MyApplication.sotyCount >= 0);

        assertEquals(2, MyApplication.sotyCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_center).getVisibility());
        TextView third = activity.findViewById(R.id.rl_item3).findViewById(R.id.tv_item1);
        assertTrue(third.getText().length() > 0);
        assertTrue(activity.findViewById(R.id.rl_item3).hasOnClickListeners());
    }
}
