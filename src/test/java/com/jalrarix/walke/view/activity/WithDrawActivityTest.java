/*
 * Drives the withdraw screen under Robolectric through four cases: a fresh guest's balance and
 * countdown, a refusal when points are short, the bind-then-withdraw path through the notice
 * dialog, and a withdrawal whose request gets no answer. Tests that need the withdraw button go
 * through openAfterTheWait, which backdates the countdown start in preferences so the screen opens
 * with the wait already over. Points come from calling ProfileApi.fetchProfile before the screen
 * opens, and the screen then reads them from UserSession. Each check reads view text directly, or
 * the latest toast or dialog through Robolectric's shadows.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.PrefsHelper;
import app.ads.UserSession;
import app.data.repository.ProfileApi;
import app.main.core.util.CountdownHelper;
import app.ui.dialog2.CommonDialog;
import backend.BackendServer;

/** The withdraw screen on the stand-in backend: balance, the new-user amount, WeChat binding, /center/applyWithdraw. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest extends GuestScreenTest {

    @Test
    public void aNewGuestSeesItsBalanceTheNewUserAmountAndTheWaitBeforeWithdrawing() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // loading has begun.
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView countdown = activity.findViewById(R.id.tv_countdown_button);

        // The screen fills its views after it opens, so the test waits for the countdown text
        // first. The suffix check shows the countdown is running, not just that the view exists.
        await(() -> countdown.getText().toString().endsWith("后可提现"));

        // A fresh guest has no money and no points.
        assertEquals("0.0元", ((TextView) activity.findViewById(R.id.tv_withdraw_money)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_withdraw_gold)).getText().toString());
        // item1 is the first amount option, and it starts out selected.
        TextView first = activity.findViewById(R.id.item1).findViewById(R.id.tv_money);
        assertEquals("￥0.3", first.getText().toString());
        assertTrue(first.isSelected());
        // The required points are shown with a grouping separator ("3,000"), while
        // tv_withdraw_gold in the withdrawal test shows "3000" without one.
        assertEquals("3,000", ((TextView) activity.findViewById(R.id.tv_need_gold)).getText().toString());
        // The pattern accepts any remaining time from 20:00 to 39:59, so the check does not depend
        // on how many seconds passed before it ran.
        assertTrue(countdown.getText().toString().matches("[23]\\d:\\d\\d后可提现"));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // While the wait runs, the countdown takes the withdraw button's place.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_withdraw_button).getVisibility());
    }

    @Test
    public void withTooFewPointsTheNewUserAmountIsRefused() throws Exception {
        // The guest has 0 points against the 3000 the first option needs.
        TextView button = openAfterTheWait().findViewById(R.id.tv_withdraw_button);

        button.performClick();

        assertEquals("所需金币不足", ShadowToast.getTextOfLatestToast());
        // No dialog opens, because the points check fails before the bind or notice step.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNewUserAmountNeedsWeChatThenAfterTheNoticeAndVideoTheServerPaysItOut() throws Exception {
        videoAdsOn();
        // A one-element array lets the lambda set a flag the test can read.
        boolean[] paid = new boolean[1];
        // Errors are swallowed, so a failed call shows up only as the await below never being
        // satisfied.
        ProfileApi.INSTANCE.fetchProfile(new HashMap<>()).subscribe(bean -> paid[0] = true, e -> { }); // the 3000-point new-user red packet
        await(() -> paid[0]);
        WithDrawActivity activity = openAfterTheWait();
        TextView button = activity.findViewById(R.id.tv_withdraw_button);
        assertEquals("3000", ((TextView) activity.findViewById(R.id.tv_withdraw_gold)).getText().toString());

        button.performClick();
        // With bindWechat not yet set, the first tap opens the bind dialog instead of withdrawing.
        CommonDialog bind = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("提现需要绑定微信哦", bind.messageView.getText().toString());
        bind.rightView.performClick(); // asks WeChat for a code; WeChat answers through the app's entry screen
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code";
        answer.state = "withdraw";
        // The test plays the other side: a SendAuth.Resp with state "withdraw" is handed to
        // WXEntryActivity.onResp, as the real answer would arrive.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        // Binding is finished only when UserSession shows bindWechat as 1.
        await(() -> UserSession.INSTANCE.getUserInfo().bindWechat == 1);

        Thread.sleep(1000); // the app ignores a tap within a second (real clock) of the last one
        button.performClick();
        // With binding done, the second tap opens the notice dialog, and tv_allow accepts it.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_allow).performClick();
        // hasWithdraw becomes 1 in UserSession once the server has paid out.
        await(() -> UserSession.INSTANCE.getUserInfo().hasWithdraw == 1);

        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The money label mirrors UserSession's money with the currency suffix.
        assertEquals(UserSession.INSTANCE.getUserInfo().money + "元", ((TextView) activity.findViewById(R.id.tv_withdraw_money)).getText().toString());
        assertTrue(UserSession.INSTANCE.getUserInfo().point < 3000); // the server took the 0.3 元
        // Once the new-user amount has been used, the first option changes to ￥100.0 and the
        // new-user amount is no longer offered.
        assertEquals("￥100.0", ((TextView) activity.findViewById(R.id.item1).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aWithdrawalThatGetsNoAnswerClosesTheLoadingDialogAndSaysSo() throws Exception {
        boolean[] paid = new boolean[1];
        ProfileApi.INSTANCE.fetchProfile(new HashMap<>()).subscribe(bean -> paid[0] = true, e -> { }); // 3000 points
        await(() -> paid[0]);
        WithDrawActivity activity = openAfterTheWait();
        // Marking the user as bound lets the first tap skip the bind dialog and go straight to the
        // request.
        UserSession.INSTANCE.getUserInfo().bindWechat = 1;
        BackendServer.stop(); // the request fails: no server answers

        activity.findViewById(R.id.tv_withdraw_button).performClick();
        // The latest dialog right after the tap is the loading dialog. Checking that it is showing
        // proves it opened before the request failed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
        // The screen's failure toast is shown after the loading dialog closes.
        assertEquals("微信账户异常或未实名，请处理后再尝试", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen once the new user's wait is over. */
    private static WithDrawActivity openAfterTheWait() throws Exception {
        // The start is set WAIT_MILLIS before now, so the elapsed time already equals the wait.
        // For example, now = N gives start = N − WAIT_MILLIS and a remaining time of 0.
        PrefsHelper.putLong(RuntimeEnvironment.getApplication(), "withdraw_countdown_start",
                System.currentTimeMillis() - CountdownHelper.WAIT_MILLIS);
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // The button appears only after the screen has read the countdown, so the test waits for
        // it to become visible.
        await(() -> activity.findViewById(R.id.tv_withdraw_button).getVisibility() == View.VISIBLE);
        return activity;
    }
}
