package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.view.weight.GuaView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.UserSession;
import app.sign.model.TodayTaskState;

/** The scratch-card screen on the stand-in backend's /scratch/info and /scratch/draw answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuaGuaActivityTest extends GuestScreenTest {

    @Test
    public void scratchingACardRevealsTheDrawnPrizeAndTheServerCreditsIt() throws Exception {
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        TextView remaining = activity.findViewById(R.id.tv_num);
        await(() -> remaining.getText().length() > 0);
        assertEquals("今日剩余刮刮卡数：5", remaining.getText().toString());
        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;

        scratch(activity.getGuaView());
        await(() -> activity.getTodayTaskState().remainNumber == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Matcher prize = Pattern.compile("恭喜获得(\\d+)金币").matcher(((TextView) dialog.findViewById(R.id.tv_gift_des)).getText());
        assertTrue(prize.matches());
        int received = Integer.parseInt(prize.group(1));
        assertEquals(pointsBefore + received, UserSession.INSTANCE.getUserInfo().point);
        assertEquals("今日剩余刮刮卡数：4", remaining.getText().toString());
        int fish = 0;
        for (int id : new int[]{R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3, R.id.rl_item_4, R.id.rl_item_5, R.id.rl_item_6}) {
            fish += activity.findViewById(id).isSelected() ? 1 : 0;
        }
        assertTrue(fish >= 1 && fish <= 6);
        assertEquals(View.VISIBLE, activity.getGuaView().getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void onANewDayTheScreenReloadsTodaysCards() throws Exception {
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        await(() -> activity.getTodayTaskState() != null);
        TodayTaskState yesterday = activity.getTodayTaskState();
        yesterday.remainNumber = 0;
        yesterday.todayComplete = true;
        activity.setCurrentDate("2000-01-01");

        activity.getDateTask().run();
        await(() -> activity.getTodayTaskState() != yesterday);

        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.getCurrentDate());
        assertFalse(activity.getTodayTaskState().todayComplete);
        assertEquals(5, activity.getTodayTaskState().remainNumber);
        controller.pause().stop().destroy();
    }

    /** A finger wiping the whole card in rows, as on a phone. */
    private static void scratch(GuaView card) {
        int w = card.getWidth(), h = card.getHeight();
        assertTrue(w > 0 && h > 0);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        float x = 0;
        for (int y = 0; y <= h + 20; y += 20) {
            for (int i = 0; i <= 20; i++) {
                x = (y / 20) % 2 == 0 ? w * i / 20f : w * (20 - i) / 20f;
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, Math.min(y, h), 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, h, 0));
    }
}
