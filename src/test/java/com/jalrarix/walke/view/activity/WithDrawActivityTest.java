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
import app.ads.LoginManager;
import app.net.client.UrlConfig;
import backend.BackendServer;

/** The withdraw screen opening with the balance of the guest the stand-in backend registered. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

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
    public void aNewGuestSeesItsBalanceTheNewUserAmountAndTheWaitBeforeWithdrawing() throws Exception {
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView countdown = activity.findViewById(R.id.tv_countdown_button);

        await(() -> countdown.getText().toString().endsWith("后可提现"));

        assertEquals("0.0元", ((TextView) activity.findViewById(R.id.tv_withdraw_money)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_withdraw_gold)).getText().toString());
        TextView first = activity.findViewById(R.id.item1).findViewById(R.id.tv_money);
        assertEquals("￥0.3", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals("3,000", ((TextView) activity.findViewById(R.id.tv_need_gold)).getText().toString());
        assertTrue(countdown.getText().toString().matches("[23]\\d:\\d\\d后可提现"));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_withdraw_button).getVisibility());
    }
}
