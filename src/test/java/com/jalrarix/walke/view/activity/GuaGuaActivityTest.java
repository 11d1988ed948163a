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
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.UserSession;
import app.data.repository.GroupRepository;
import app.sign.model.TodayTaskState;
import backend.BackendServer;

/** The scratch-card screen on the stand-in backend's /scratch/info, /scratch/draw, /scratch/viewVideo and double answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "backend") // the stand-in's clock is the test's clock, so the wait between cards can pass
public class GuaGuaActivityTest extends GuestScreenTest {

    @Test
    public void scratchingACardRevealsTheDrawnPrizeAndTheServerCreditsIt() throws Exception {
        BackendServer.running.random = new Random() { // the highest draw the stand-in can make
            @Override public int nextInt(int bound) { return bound - 1; }
        };
        // The controller is kept so that the test can run the activity through pause, stop and
        // destroy at the end.
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        TextView remaining = activity.findViewById(R.id.tv_num);
        // The count label stays empty until /scratch/info answers.
        await(() -> remaining.getText().length() > 0);
        assertEquals("今日剩余刮刮卡数：5", remaining.getText().toString());
        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;

        scratch(activity.getGuaView());
        // remainNumber falls from 5 to 4 once the server has made the draw for this card.
        await(() -> activity.getTodayTaskState().remainNumber == 4);
        // One second of looper time lets posts delayed up to that long run before the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // matches() needs the whole label to be the 恭喜获得N金币 pattern, and group 1 captures N.
        Matcher prize = Pattern.compile("恭喜获得(\\d+)金币").matcher(((TextView) dialog.findViewById(R.id.tv_gift_des)).getText());
        assertTrue(prize.matches());
        int received = Integer.parseInt(prize.group(1));
        // The server credits exactly the prize shown: for example, 300 points before and a prize
        // of 50 gives 350.
        assertEquals(pointsBefore + received, UserSession.INSTANCE.getUserInfo().point);
        assertEquals("今日剩余刮刮卡数：4", remaining.getText().toString());
        // Counts the selected fish slots among the six; with every draw at its top, the test
        // expects five.
        int fish = 0;
        for (int id : new int[]{R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3, R.id.rl_item_4, R.id.rl_item_5, R.id.rl_item_6}) {
            fish += activity.findViewById(id).isSelected() ? 1 : 0;
        }
        assertEquals(5, fish); // the screen names the gold of one to five fish
        // The fifth fish label shows the same gold as the prize, which ties the lit fish to the
        // drawn amount.
        assertEquals(((TextView) activity.findViewById(R.id.tv_5)).getText().toString(), String.valueOf(received));
        assertEquals(View.VISIBLE, activity.getGuaView().getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void theLastCardPausedMidScratchStillShowsItsPrizeBeforeTheCountDown() throws Exception {
        // Four of the five free cards are spent first, so the screen opens on its last card.
        drawFreeCards(4);
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        await(() -> activity.getTodayTaskState() != null && activity.getTodayTaskState().remainNumber == 1);

        // A first stroke over the top fifth of the card is enough for the draw, so remainNumber
        // reaches 0 while the card is still mostly covered.
        scratch(activity.getGuaView(), 0, 0.2f);
        await(() -> activity.getTodayTaskState().remainNumber == 0);
        // The sleep uses the real clock, and the idle that follows runs any count-down ticks due
        // in the meantime.
        Thread.sleep(1500); // the finger rests while the count-down ticks
        shadowOf(Looper.getMainLooper()).idle();
        // The second stroke wipes the rest of the card, from a fifth of its height to the bottom.
        scratch(activity.getGuaView(), 0.2f, 1);
        advanceUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_des)).getText().toString().matches("恭喜获得\\d+金币"));
        // The count-down row appears only after the last card's prize has been shown.
        advanceUntil(() -> activity.getRlCountDown().getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }

    @Test
    public void onANewDayTheScreenReloadsTodaysCards() throws Exception {
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        await(() -> activity.getTodayTaskState() != null);
        TodayTaskState yesterday = activity.getTodayTaskState();
        // Marking yesterday's state as spent and setting an old date make the date task see a
        // change of day.
        yesterday.remainNumber = 0;
        yesterday.todayComplete = true;
        activity.setCurrentDate("2000-01-01");

        // The date task runs directly instead of waiting for its schedule; the await then watches
        // for a new state object.
        activity.getDateTask().run();
        await(() -> activity.getTodayTaskState() != yesterday);

        // The current date becomes today's date in the default time zone and yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.getCurrentDate());
        assertFalse(activity.getTodayTaskState().todayComplete);
        assertEquals(5, activity.getTodayTaskState().remainNumber);
        controller.pause().stop().destroy();
    }

    @Test
    public void withNoCardsLeftAVideoGivesThreeMoreAndAScratchedPrizeIsDoubledAfterAnother() throws Exception {
        videoAdsOn();
        // All five free cards are spent, so the screen opens with none left and offers a video.
        drawFreeCards(5);
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        TextView remaining = activity.findViewById(R.id.tv_num);
        await(() -> remaining.getText().length() > 0);
        assertEquals("今日剩余刮刮卡数：0", remaining.getText().toString());
        assertEquals("看视频得3张刮刮卡", activity.getTvCountDown().getText().toString());

        // A single ACTION_DOWN on the count-down row starts the video; the row reacts to the press
        // alone.
        long t = SystemClock.uptimeMillis();
        activity.getRlCountDown().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The video grants three cards, so remainNumber goes from 0 to 3 and the row hides.
        await(() -> activity.getTodayTaskState().remainNumber == 3);
        assertEquals("今日剩余刮刮卡数：3", remaining.getText().toString());
        assertEquals(View.GONE, activity.getRlCountDown().getVisibility());

        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;
        scratch(activity.getGuaView());
        advanceUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("奖励翻倍", ((TextView) prize.findViewById(R.id.tv_button)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a new video loads 3 s after the last
        prize.findViewById(R.id.tv_button).performClick();
        // Waits for a dialog other than the prize dialog, which is the doubled result.
        advanceUntil(() -> ShadowDialog.getLatestDialog() != prize && ShadowDialog.getLatestDialog().isShowing());

        Dialog doubled = ShadowDialog.getLatestDialog();
        assertEquals("开心收下", ((TextView) doubled.findViewById(R.id.tv_button)).getText().toString());
        Matcher amount = Pattern.compile("恭喜获得(\\d+)金币").matcher(((TextView) doubled.findViewById(R.id.tv_gift_des)).getText());
        assertTrue(amount.matches());
        // The points rise by twice the shown amount, the scratch plus its double; for example, 40
        // shown gives 80 more.
        assertEquals(pointsBefore + 2 * Integer.parseInt(amount.group(1)), UserSession.INSTANCE.getUserInfo().point);
        controller.pause().stop().destroy();
    }

    @Test
    public void withALapsedLoginTheScreenStaysOpen() throws Exception {
        UserSession.INSTANCE.setToken("lapsed"); // the server refuses it: the card state comes without data
        ActivityController<GuaGuaActivity> controller = Robolectric.buildActivity(GuaGuaActivity.class).setup();
        GuaGuaActivity activity = controller.get();
        TextView remaining = activity.findViewById(R.id.tv_num);
        await(() -> remaining.getText().length() > 0);

        // The refused request leaves the card state null, yet the screen still fills its count
        // label and does not finish.
        assertEquals(null, activity.getTodayTaskState());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** Draws n of today's five free cards on the server, each after the 20 s wait. */
    private static void drawFreeCards(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // The one-element array lets the lambda set a flag that the polling loop can read.
            boolean[] drawn = new boolean[1];
            // Errors are dropped, so a failed request only makes await run out its 500 rounds.
            GroupRepository.getGroupNames(new HashMap<>()).subscribe(bean -> drawn[0] = bean.data != null, e -> { });
            await(() -> drawn[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        }
    }

    /** A finger wiping the whole card in rows, as on a phone. */
    private static void scratch(GuaView card) {
        scratch(card, 0, 1);
    }

    /** One stroke wiping the card's rows from one share of its height to another; it lands on whatever lies over the card. */
    private static void scratch(GuaView card, float from, float to) {
        // Touches go to the card's parent, so that whatever lies over the card receives them
        // first.
        View frame = (View) card.getParent();
        int w = card.getWidth(), h = card.getHeight();
        // A card that has not been laid out has no size, and the stroke would then touch nothing.
        assertTrue(w > 0 && h > 0);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, h * from, 0));
        float x = 0;
        // Rows fall every 20 px from the start height to 20 px past the end, and y is clamped at
        // the end height; for h 200 from 0 to 1, rows run at 0, 20 … 200 and 220, which is drawn
        // at 200.
        for (int y = (int) (h * from); y <= h * to + 20; y += 20) {
            for (int i = 0; i <= 20; i++) {
                // Even rows sweep left to right and odd rows right to left in 21 steps of w/20;
                // for w 400 the row at y 20 runs x from 400 down to 0.
                x = (y / 20) % 2 == 0 ? w * i / 20f : w * (20 - i) / 20f;
                frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, Math.min(y, h * to), 0));
            }
        }
        // The finger lifts where the last row ended, at the end height.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, h * to, 0));
    }
}
