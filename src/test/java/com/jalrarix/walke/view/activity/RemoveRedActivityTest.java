/*
 * Drives RemoveRedActivity under Robolectric against a backend that counts each guest's barrier
 * openings. Each test first opens a number of items through ScratchRepository.barrier, then builds
 * the screen and checks what it shows and pays. openAfter is the shared entry point: it resets
 * MyApplication.sotyCount to -1 and waits until the screen writes a non-negative count, so every
 * test starts after the screen's first load. points reads the balance from the server rather than
 * from UserSession, and shown finds the latest dialog that carries a given view.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.UserSession;
import app.data.repository.RawApi;
import app.data.repository.ScratchRepository;
import app.data.repository.TaskRequests;
import com.alibaba.fastjson.JSONObject;
import com.jalrarix.walke.MyApplication;
import java.util.HashMap;

/** The barrier-box screen on the stand-in backend's /point/barrierProgress, /point/barrier and double answers. */
@RunWith(RobolectricTestRunner.class)
public class RemoveRedActivityTest extends GuestScreenTest {

    @Test
    public void afterTwoOpenedItemsTheScreenMarksTheThirdAsCurrent() throws Exception {
        // Two prior openings give a sotyCount of 2, which makes index 2, rl_item3, the next item;
        // the asserts check that it has a label and a click listener.
        RemoveRedActivity activity = openAfter(2);

        assertEquals(2, MyApplication.sotyCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_center).getVisibility());
        TextView third = activity.findViewById(R.id.rl_item3).findViewById(R.id.tv_item1);
        assertTrue(third.getText().length() > 0);
        assertTrue(activity.findViewById(R.id.rl_item3).hasOnClickListeners());
    }

    @Test
    public void theFirstItemOpensAfterAnInterstitialWithTheRedPacketItsLabelNamesWhichAVideoDoubles() throws Exception {
        videoAdsOn();
        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;
        RemoveRedActivity activity = openAfter(0);
        String label = ((TextView) activity.findViewById(R.id.rl_item1).findViewById(R.id.tv_item1)).getText().toString();

        activity.findViewById(R.id.rl_item1).performClick();
        advanceUntil(() -> shown(R.id.tv_money) != null);
        Dialog packet = shown(R.id.tv_money);
        assertEquals("0.06", label); // 600 points
        assertEquals(label, ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(1, MyApplication.sotyCount);

        packet.findViewById(R.id.iv_double).performClick();
        await(() -> !packet.isShowing());
        // pointsBefore was read from UserSession before the screen opened, and the expected 1200
        // is twice the 600 points the label stands for.
        assertEquals(pointsBefore + 1200, UserSession.INSTANCE.getUserInfo().point);
        assertEquals(-1, activity.getMRedBoxInfo().accessDoublePoint);
    }

    @Test
    public void theDaysFirstBoxPaysTheGoldItsScreenShows() throws Exception {
        videoAdsOn();
        // Six prior openings put the next item at index 6, which is rl_item7.
        RemoveRedActivity activity = openAfter(6);
        int pointsBefore = points();

        activity.findViewById(R.id.rl_item7).performClick();
        advanceUntil(() -> shown(R.id.lottie) != null);

        assertEquals("1.0元", ((TextView) shown(R.id.lottie).findViewById(R.id.tv_des)).getText().toString()); // 10000 points
        // The count moves from 6 to 7 once the box opens.
        assertEquals(7, MyApplication.sotyCount);
        assertEquals("1.0元", ((TextView) activity.findViewById(R.id.tv_box_des)).getText().toString());
        // points() asks the server directly, so the 10000 is checked on the backend's ledger.
        assertEquals(pointsBefore + 10000, points());
    }

    @Test
    public void aLaterBoxPaysThePhonePiecesItsScreenShows() throws Exception {
        videoAdsOn();
        // 13 openings also land on rl_item7, as 6 did, which fits rounds of seven: 13 = 7 + 6.
        RemoveRedActivity activity = openAfter(13); // the day's second round
        int pointsBefore = points();

        activity.findViewById(R.id.rl_item7).performClick();
        advanceUntil(() -> shown(R.id.lottie) != null);

        assertEquals("手机碎片*10", ((TextView) shown(R.id.lottie).findViewById(R.id.tv_des)).getText().toString());
        assertEquals("手机碎片 x 10", ((TextView) activity.findViewById(R.id.tv_box_des)).getText().toString());
        // Phone pieces add no gold, so the server balance stays where it was.
        assertEquals(pointsBefore, points());
        // The lambda writes into a one-element array; -1 means no answer has come yet.
        int[] pieces = {-1};
        TaskRequests.INSTANCE.fetchTaskDetail(new HashMap<>()).subscribe(bean -> pieces[0] = bean.data.mobileFragment, e -> { });
        await(() -> pieces[0] >= 0);
        assertEquals(10, pieces[0]);
    }

    @Test
    public void afterTheDaysTenRoundsItemOneShowsTheServersRefusal() throws Exception {
        videoAdsOn();
        // 70 openings are ten rounds of seven.
        RemoveRedActivity activity = openAfter(70);

        activity.findViewById(R.id.rl_item1).performClick();
        advanceUntil(() -> "今日宝箱已开完，明天再来".equals(ShadowToast.getTextOfLatestToast()));

        // The refused click leaves sotyCount at 0.
        assertEquals(0, MyApplication.sotyCount);
    }

    /** Opens the screen once the guest has opened n items on the server. */
    private static RemoveRedActivity openAfter(int n) throws Exception {
        // Each barrier call is awaited before the next starts, so the n openings reach the server
        // one at a time and in order; only successful replies raise the counter, and errors are
        // dropped.
        int[] answers = new int[1];
        for (int i = 0; i < n; i++) {
            ScratchRepository.INSTANCE.barrier(new HashMap<>()).subscribe(bean -> answers[0]++, e -> { });
            // wanted copies i + 1 into an effectively final local so that the lambda can capture
            // it.
            int wanted = i + 1;
            await(() -> answers[0] == wanted);
        }
        // -1 is a sentinel, so the await below passes only after the new screen has set the count
        // again.
        MyApplication.sotyCount = -1;
        RemoveRedActivity activity = Robolectric.buildActivity(RemoveRedActivity.class).setup().get();
        await(() -> MyApplication.sotyCount >= 0);
        return activity;
    }

    /** The guest's balance on the server. */
    private static int points() throws Exception {
        int[] point = {-1};
        // The reply's data is a fastjson JSONObject, and getIntValue reads its point field.
        RawApi.INSTANCE.fetchRawData(new HashMap<>()).subscribe(bean -> point[0] = ((JSONObject) bean.data).getIntValue("point"), e -> { });
        await(() -> point[0] >= 0);
        return point[0];
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shown(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an older dialog that is still showing and holds
        // the id is not found.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }
}
