/*
 * Tests the wheel fragment, at index 3 of MainActivity's fragments, against BackendServer, which
 * each test sets up with the cell to land on or the wheel's cooldown. Draws can be made ahead of
 * opening through the app's own request, so the wheel first loads with used or spent draws. The
 * activity is then opened, and the test waits until the wheel has its luck state before acting.
 * spun moves the main looper forward until a new dialog shows, and assertions read the wheel's
 * cell markers, progress and draw-count text.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.UserSession;
import app.data.repository.TaskRequests;
import app.dialog.listeners.LuckyWheelFragment;
import backend.BackendServer;

/** The phone-piece wheel tab inside MainActivity, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WheelTabTest extends GuestScreenTest {
    /**
     * The cells are in index order, so the backend's wheelCell i is checked against CELLS[i]; for
     * example wheelCell 5 is CELLS[5].
     */
    private static final int[] CELLS = {R.id.rl_item0, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3,
            R.id.rl_item4, R.id.rl_item5, R.id.rl_item6, R.id.rl_item7};
    private MainActivity main;
    private LuckyWheelFragment wheel;

    private void open() throws Exception {
        // The app config is fetched before the activity is built, and the wheel's luck state being
        // non-null shows that its first load has answered.
        fetchAppConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        wheel = (LuckyWheelFragment) main.getFragments().get(3);
        await(() -> wheel.getLuckState() != null);
    }

    /** Draws on the backend through the app's request, before the screen opens. */
    private static void drawBefore(int times) throws Exception {
        int[] drawn = new int[1];
        for (int i = 0; i < times; i++) {
            // Each draw is awaited before the next starts, so the draws reach the backend one at a
            // time; an error leaves the count short and the wait does not end.
            TaskRequests.instance.fetchTaskList(new HashMap<>()).subscribe(r -> drawn[0]++, e -> { });
            // wanted holds a fixed copy of i + 1, because the lambda can only capture a variable
            // that does not change.
            int wanted = i + 1;
            await(() -> drawn[0] == wanted);
        }
    }

    private String count() {
        return ((TextView) wheel.requireView().findViewById(R.id.tv_des_item8)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) wheel.requireView().findViewById(id)).getText().toString();
    }

    /** Waits through the 2-s spin (on Robolectric's clock), the interstitial and the reward dialog. */
    private static Dialog spun(Dialog before) throws Exception {
        // At most 60 steps of 100 ms, so 6 s of looper time, ending as soon as a different dialog
        // is latest; if none appears, the earlier dialog is returned.
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == before; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The short real sleep gives the request threads time to deliver their answers between
            // looper steps.
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void thePhoneEntryOnTheHomeTabDrawsAndTheWheelStopsOnTheServersCell() throws Exception {
        BackendServer.running.wheelCell = 5;
        open();
        videoAdsOn();
        Dialog before = ShadowDialog.getLatestDialog();

        // The home tab's entry starts a draw on the wheel.
        main.getFragments().get(0).requireView().findViewById(R.id.rl_huawei).performClick();
        Dialog reward = spun(before);

        for (int i = 0; i < 8; i++) {
            // Only the cell the server chose shows the marker; the other seven are gone.
            assertEquals(i == 5 ? View.VISIBLE : View.GONE, wheel.requireView().findViewById(CELLS[i]).findViewById(R.id.iv_luck).getVisibility());
        }
        assertEquals("手机碎片X5", ((TextView) wheel.requireView().findViewById(CELLS[5]).findViewById(R.id.tv_des_item0)).getText().toString());
        assertEquals("恭喜获得5手机碎片", ((TextView) reward.findViewById(R.id.tv_gift_des)).getText().toString());
        assertEquals("5/100", text(R.id.tv_progress));
        assertEquals("剩余2次", count());

        wheel.requireView().findViewById(R.id.tv_duihuan).performClick(); // 5 of 100 pieces: too few to exchange
        assertEquals("碎片不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheFreeDrawsUsedAVideoGrantsOneThenTheCooldownCounts() throws Exception {
        BackendServer.running.wheelCell = 1;
        drawBefore(3);
        open();
        assertEquals("次数用完", count()); // ads off: no video to offer
        assertEquals("3/100", text(R.id.tv_progress));
        videoAdsOn();
        main.selectTab(3);
        await(() -> "获取次数".equals(count()));

        // With free draws used up, tapping the count cell grants one draw through a video.
        wheel.requireView().findViewById(R.id.rl_item8).performClick();
        await(() -> "剩余1次".equals(count()));
        Thread.sleep(1000); // taps within a second are ignored
        Dialog before = ShadowDialog.getLatestDialog();
        wheel.requireView().findViewById(R.id.rl_item8).performClick();
        assertTrue(spun(before) != before);

        // Once that granted draw is spent, the count text becomes a countdown until the next.
        await(() -> count().startsWith("0：0："));
        assertTrue(count().startsWith("0：0：2"));
    }

    @Test
    public void withTheDoubleGoldOfferDeclinedAGoldCellShowsWhatItsDrawPays() throws Exception {
        BackendServer.running.wheelCell = 4;
        open();
        declineTheDoubleGoldOffer(main);
        main.selectTab(3);
        settle();
        String shown = ((TextView) wheel.requireView().findViewById(CELLS[4]).findViewById(R.id.tv_des_item0)).getText().toString();
        int before = UserSession.instance.getUserInfo().point;
        Dialog last = ShadowDialog.getLatestDialog();
        wheel.requireView().findViewById(R.id.rl_item8).performClick();
        spun(last);
        // The gold cell's label must equal the prefix followed by the gold this draw added.
        assertEquals("金币" + (UserSession.instance.getUserInfo().point - before), shown);
    }

    @Test
    public void afterTodaysTwentyDrawsTheWheelRefusesMore() throws Exception {
        // A cooldown of 0 lets the twenty draws run back to back.
        BackendServer.running.cooldown.put("wheel", 0);
        drawBefore(20);
        open();
        assertEquals("今日次数用完", count());

        main.getFragments().get(0).requireView().findViewById(R.id.rl_huawei).performClick();

        assertEquals("今日次数用完", ShadowToast.getTextOfLatestToast());
        // The refusal comes without a request, so the wheel is not left waiting for one.
        assertFalse(wheel.getRequesting());
    }
}
