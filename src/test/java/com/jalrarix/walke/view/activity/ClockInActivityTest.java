package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.UserSession;
import backend.BackendServer;

/** The clock-in screen on the stand-in backend's /point/checkClockIn, /point/receiveClockInPoint and double answers. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest extends GuestScreenTest {

    @Test
    public void inTheMorningWindowTheScreenOffersTheMorningClockInWithTheServersReward() throws Exception {
        // Hour 7 falls inside the 06:00-09:00 morning window, so the server offers the morning
        // clock-in.
        BackendServer.running.hour = 7;
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);

        // The title stays empty until the status request answers, so its having text marks the
        // screen as filled.
        await(() -> title.getText().length() > 0);

        assertEquals("早起打卡", title.getText().toString());
        assertEquals("早起打卡 06:00-09:00", ((TextView) activity.findViewById(R.id.tv_clockin_time)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_morning).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_night).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_trigonum).getVisibility());
    }

    @Test
    public void atNightTheClockInPaysAfterItsVideoThenTheMorningCountdownRunsAndTheDoublePaysAfterAnother() throws Exception {
        videoAdsOn();
        // Hour 21 puts the server in the night window, so the screen offers 早睡打卡.
        BackendServer.running.hour = 21;
        int before = UserSession.INSTANCE.getUserInfo().point;
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0);
        assertEquals("早睡打卡", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_night).getVisibility());

        // The clock-in button plays the reward video first; the server credits the points only
        // after the video.
        activity.findViewById(R.id.rl_button).performClick();
        // advanceUntil moves the looper clock as well, because the dialog follows delayed posts
        // from the video path.
        advanceUntil(() -> activity.getDialog() != null && activity.getDialog().isShowing());
        Dialog reward = activity.getDialog();
        assertEquals("恭喜获得200金币", text(reward, R.id.tv_gift_des));
        assertEquals("奖励翻倍", text(reward, R.id.tv_button));
        TextView countdown = activity.findViewById(R.id.tv_button_des);
        advanceUntil(() -> countdown.getText().toString().startsWith("距离早起打卡"));
        // From 21:00 to the next 06:00 is nine hours, so the countdown shows between 08:xx:xx and
        // 09:00:00; for example, 21:00:00 gives 09:00:00.
        assertTrue(countdown.getText().toString().matches("距离早起打卡 0[89]:\\d\\d:\\d\\d"));

        Thread.sleep(500); // the app ignores a tap within 500 ms (real clock) of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a new video loads 3 s after the last
        reward.findViewById(R.id.tv_button).performClick();
        // Waits for a dialog that is a different object from the first reward dialog, which is the
        // doubled result.
        advanceUntil(() -> activity.getDialog() != reward && activity.getDialog().isShowing());
        assertEquals("开心收下", text(activity.getDialog(), R.id.tv_button));
        // The night clock-in pays 200 and the double pays 200 more, so the total rises by 400.
        assertEquals(before + 400, UserSession.INSTANCE.getUserInfo().point);
    }

    @Test
    public void withALapsedLoginTheLoadingClosesAndTheServersMessageShows() throws Exception {
        UserSession.INSTANCE.setToken("lapsed"); // the server refuses the clock-in status
        Robolectric.buildActivity(ClockInActivity.class).setup();
        // Right after setup the latest dialog is the loading one shown while the status request
        // runs.
        Dialog loading = ShadowDialog.getLatestDialog();

        await(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a TextView's text from a dialog by id; a missing id would throw a NullPointerException
     * on the cast's result.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
