/*
 * Drives RaceActivity against the backend's race answers, moving the server's day through
 * BackendServer.running.fixedDay. A sign-up made with the day set two days back is for the next
 * day's race, which becomes yesterday's once the day is cleared. Step counts reach the app through
 * PrefsStore: yesterdaysSteps leaves the step day on yesterday with a chosen count. The tests then
 * check the reward the screen offers, the points paid and the dialogs shown. Each controller is
 * paused, stopped and destroyed before its test ends.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.UserSession;
import app.data.repository.ExchangeRepository;
import app.util.PrefsStore;
import backend.BackendServer;

/** The race screen on the stand-in backend's /competition answers (first tier, 1000 steps). */
@RunWith(RobolectricTestRunner.class)
public class RaceActivityTest extends GuestScreenTest {

    @Test
    public void signingUpPaysTheEnterRewardAndTheNextDayTheReachedRacePaysTheCompleteReward() throws Exception {
        // The balance before the race, so the final dialog can be checked for both rewards.
        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;
        // With the server two days back, the sign-up is for the race that is yesterday in real
        // time.
        BackendServer.running.fixedDay = LocalDate.now().minusDays(2);
        ActivityController<RaceActivity> first = Robolectric.buildActivity(RaceActivity.class).setup();
        RaceActivity activity = first.get();
        // The enter-reward label fills once the race answer arrives.
        await(() -> activity.tvFreeEnrollGold.getText().length() > 0);
        assertEquals("+300", activity.tvFreeEnrollGold.getText().toString());
        assertEquals(View.VISIBLE, activity.rlFreeEnroll.getVisibility());

        activity.rlFreeEnroll.performClick();
        // The sign-up row hides once the backend accepts the entry.
        advanceUntil(() -> activity.rlFreeEnroll.getVisibility() == View.GONE);
        Dialog signedUp = ShadowDialog.getLatestDialog();
        assertEquals("领取奖励300金币", ((TextView) signedUp.findViewById(R.id.tv_button)).getText().toString());
        // The first screen is destroyed before the day moves; a new one is built to load the next
        // day's answers.
        first.pause().stop().destroy();

        // A day later on the server (yesterday's race), with 1500 steps archived for yesterday.
        BackendServer.running.fixedDay = null;
        // 1500 steps clears the 1000-step tier, so yesterday's race counts as reached.
        yesterdaysSteps(1500);
        ActivityController<RaceActivity> next = Robolectric.buildActivity(RaceActivity.class).setup();
        RaceActivity again = next.get();
        // Waits until the reward button shows and the join label has text.
        await(() -> again.tvGetReward.getVisibility() == View.VISIBLE && again.tvBeforeNotJoin.getText().length() > 0);
        assertEquals("已参加", again.tvBeforeNotJoin.getText().toString());

        again.tvGetReward.performClick();
        // The sign-up dialog may still be the latest recorded, so the wait is for a different
        // dialog that is showing.
        advanceUntil(() -> ShadowDialog.getLatestDialog() != signedUp && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得5000金币", ((TextView) reward.findViewById(R.id.tv_gift_des)).getText().toString());
        // The balance line starts with the total, then the approximate cash value; e.g. 0 before +
        // 300 + 5000 reads 5300≈.
        assertTrue(((TextView) reward.findViewById(R.id.tv_my_gold)).getText().toString().startsWith((pointsBefore + 300 + 5000) + "≈"));
        // The reward button hides once the reward is claimed.
        assertEquals(View.GONE, again.tvGetReward.getVisibility());
        next.pause().stop().destroy();
    }

    @Test
    public void aSignedUpRaceBelowTheTierOffersNoReward() throws Exception {
        // The entry is made through ExchangeRepository directly while the server's day is two days
        // back, so no sign-up screen is needed.
        BackendServer.running.fixedDay = LocalDate.now().minusDays(2);
        HashMap<String, Integer> tier = new HashMap<>();
        tier.put("stepNumber", 1000);
        boolean[] joined = new boolean[1];
        // joined is set only when the answer carries data.
        ExchangeRepository.requestRedeem(tier).subscribe(bean -> joined[0] = bean.data != null, e -> { });
        await(() -> joined[0]);
        BackendServer.running.fixedDay = null;
        // 999 is one step short of the 1000-step tier.
        yesterdaysSteps(999);

        ActivityController<RaceActivity> controller = Robolectric.buildActivity(RaceActivity.class).setup();
        RaceActivity activity = controller.get();
        await(() -> activity.tvBeforeNotJoin.getText().length() > 0);

        assertEquals("已参加", activity.tvBeforeNotJoin.getText().toString());
        // Below the tier no reward button shows, even though the race is reported as joined.
        assertEquals(View.GONE, activity.tvGetReward.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void withAdsSigningUpPlaysItsVideoAndTheEnterRewardIsDoubledAfterAnother() throws Exception {
        videoAdsOn();
        int pointsBefore = UserSession.INSTANCE.getUserInfo().point;
        ActivityController<RaceActivity> controller = Robolectric.buildActivity(RaceActivity.class).setup();
        RaceActivity activity = controller.get();
        await(() -> activity.tvFreeEnrollGold.getText().length() > 0);

        activity.rlFreeEnroll.performClick();
        advanceUntil(() -> activity.rlFreeEnroll.getVisibility() == View.GONE);
        // 36 characters, the length of a UUID's string form.
        assertEquals(36, activity.getAdVideoRewardRequestId().length()); // the sign-up video's request
        Dialog signedUp = ShadowDialog.getLatestDialog();
        // Tapping the sign-up dialog's button leads to a second dialog offering to double the
        // reward.
        signedUp.findViewById(R.id.tv_button).performClick();
        advanceUntil(() -> ShadowDialog.getLatestDialog() != signedUp && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("奖励翻倍", ((TextView) reward.findViewById(R.id.tv_button)).getText().toString());

        Thread.sleep(500); // the app ignores a tap within 500 ms (real clock) of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a new video loads 3 s after the last
        reward.findViewById(R.id.tv_button).performClick();
        advanceUntil(() -> ShadowDialog.getLatestDialog() != reward && ShadowDialog.getLatestDialog().isShowing());
        Dialog doubled = ShadowDialog.getLatestDialog();
        assertEquals("开心收下", ((TextView) doubled.findViewById(R.id.tv_button)).getText().toString());
        // 300 for entering plus 300 more from doubling gives 600.
        assertEquals(pointsBefore + 600, UserSession.INSTANCE.getUserInfo().point);
        controller.pause().stop().destroy();
    }

    @Test
    public void switchingTierWhileTheFirstTierLoadsKeepsEachTiersSignUpApart() throws Exception {
        HashMap<String, Integer> tier = new HashMap<>();
        tier.put("stepNumber", 1000);
        boolean[] joined = new boolean[1];
        ExchangeRepository.requestRedeem(tier).subscribe(bean -> joined[0] = bean.data != null, e -> { });
        await(() -> joined[0]); // signed up for tomorrow's 1000-step race only

        // Only create() runs, so the first tier's request is still in flight when the tier is
        // switched.
        ActivityController<RaceActivity> controller = Robolectric.buildActivity(RaceActivity.class).create();
        RaceActivity activity = controller.get();
        activity.tvStep3000.performClick(); // the 1000-step answer is still on its way
        controller.start().resume().visible();
        // Waits until both tiers' answers are stored.
        await(() -> RaceActivity.getRound1Result(activity) != null && RaceActivity.getRound2Result(activity) != null);

        // The tier signed up for reports 1 and the 3000-step tier reports 0, so neither answer
        // overwrote the other.
        assertEquals(1, RaceActivity.getRound1Result(activity).tomorrowStatus);
        assertEquals(0, RaceActivity.getRound2Result(activity).tomorrowStatus);
        assertEquals(View.VISIBLE, activity.rlFreeEnroll.getVisibility()); // 3000 steps: still open to sign up
        controller.pause().stop().destroy();
    }

    @Test
    public void theRuleIconOpensTheRulesPageWhoseBackButtonClosesIt() throws Exception {
        ActivityController<RaceActivity> controller = Robolectric.buildActivity(RaceActivity.class).setup();
        RaceActivity activity = controller.get();
        await(() -> activity.tvBeforeNotJoin.getText().length() > 0);

        activity.ivRule.performClick();
        // The rules page is started by the race activity itself, so its shadow holds the intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RaceRuleActivity.class.getName(), opened.getComponent().getClassName());
        RaceRuleActivity rules = Robolectric.buildActivity(RaceRuleActivity.class, opened).setup().get();
        rules.findViewById(R.id.iv_back).performClick();

        assertTrue(rules.isFinishing());
        // Back finishes the rules page without starting any other screen.
        assertNull(shadowOf(rules).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    /** Leaves the step day open on yesterday's date, so the app archives the count at its rollover. */
    private static void yesterdaysSteps(int steps) {
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        PrefsStore.INSTANCE.putString(RuntimeEnvironment.getApplication(), "stepDate", LocalDate.now().minusDays(1).toString());
        PrefsStore.INSTANCE.putInt(RuntimeEnvironment.getApplication(), "todayStepNumber", steps);
    }
}
