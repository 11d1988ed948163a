/*
 * Tests the sport clock-in list. Once SportActivity loads, each row in ll_motion holds a title, a
 * progress count and a button. The button's text moves from the start label to an mm:ss countdown
 * and then to the claim label. idleFor moves the screen's countdown and the server's interval
 * together, so a sport finishes without real waiting. The second test rebuilds the screen partway
 * through an interval to check that the countdown resumes from the server's remaining time.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csxx.walker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ads.UserSession;

/** The sport clock-ins screen on the stand-in backend: list, start, countdown, claim. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "backend") // the stand-in's clock is the test's clock, so sport intervals can pass
public class SportActivityTest extends GuestScreenTest {

    /**
     * Row i is the i-th child of ll_motion, so the order of the server's list decides which sport
     * a test taps.
     */
    private static View row(SportActivity activity, int i) {
        return ((LinearLayout) activity.findViewById(R.id.ll_motion)).getChildAt(i);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void startingASportCountsDownItsIntervalThenTheClaimPaysItsGold() throws Exception {
        SportActivity activity = Robolectric.buildActivity(SportActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_motion);
        await(() -> list.getChildCount() > 0);

        // Four sports are listed, and the plank comes first with 0 of 5 done.
        assertEquals(4, list.getChildCount());
        View plank = row(activity, 0);
        assertEquals("平板支撑", text(plank, R.id.tv_motion_title).getText().toString());
        assertEquals("0/5", text(plank, R.id.tv_motion_process).getText().toString());
        TextView button = text(plank, R.id.tv_motion_button);
        assertEquals("做运动", button.getText().toString());

        button.performClick();
        // The plank counts down from 01:00; the walk in the next test counts down from 02:00.
        await(() -> button.getText().toString().equals("01:00"));
        assertEquals("01:00", button.getText().toString());

        // 61 seconds runs one second past the 60-second interval, so the final tick has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("立即领取", button.getText().toString());

        int before = UserSession.instance.getUserInfo().point;
        Thread.sleep(1000); // the app ignores a tap within a second (real clock) of the last one
        button.performClick();
        // The claim counts as answered once a dialog appears.
        await(() -> ShadowDialog.getLatestDialog() != null);

        // The claim pays 100 gold into UserSession, moves the progress to 1/5 and puts the button
        // back to its start label.
        assertEquals(before + 100, UserSession.instance.getUserInfo().point);
        assertEquals("1/5", text(plank, R.id.tv_motion_process).getText().toString());
        assertEquals("做运动", button.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得100金币", ((TextView) dialog.findViewById(R.id.tv_gift_des)).getText().toString());
    }

    @Test
    public void reopenedWhileASportRunsTheRowCountsDownTheServersTimeLeft() throws Exception {
        SportActivity first = Robolectric.buildActivity(SportActivity.class).setup().get();
        LinearLayout list = first.findViewById(R.id.ll_motion);
        await(() -> list.getChildCount() > 0);
        TextView walk = text(row(first, 1), R.id.tv_motion_button);
        walk.performClick();
        await(() -> walk.getText().toString().equals("02:00"));
        // 30 of the walk's 120 seconds pass before the screen is rebuilt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        SportActivity again = Robolectric.buildActivity(SportActivity.class).setup().get();
        LinearLayout list2 = again.findViewById(R.id.ll_motion);
        await(() -> list2.getChildCount() > 0);
        TextView walk2 = text(row(again, 1), R.id.tv_motion_button);

        // 120 − 30 = 90 seconds remain, shown as 01:30, so the new screen uses the server's
        // remaining time instead of starting over.
        assertEquals("01:30", walk2.getText().toString());
        walk2.performClick(); // still running: nothing is claimed
        // 90 more seconds finish the interval and the row becomes claimable; the tap before that
        // claimed nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("立即领取", walk2.getText().toString());
    }
}
