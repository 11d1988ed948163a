/*
 * Exercises the Mine tab's controls on the base class's main screen: the invite-code copy, the
 * sign-in calendar's doubling cell, the gold balance, the double-gold switch, the navigation rows
 * and the share banner. Gold is paid in by selecting the tasks tab, which signs the guest in, or
 * by calling ProfileApi directly. After each payment the test advances until the tab's labels show
 * the backend's totals. videoAdsOn is called first where a reward needs a video.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.base.ConfigBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.PrefsHelper;
import app.ads.UserSession;
import app.data.repository.ProfileApi;
import app.main.core.util.CountdownHelper;
import app.net.client.UrlConfig;
import app.dialog.listeners.ObveVioFragment;

/** The Mine tab (tab 4 of the main screen) on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineScreenTest {

    private View view(int id) {
        return mine.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A finger on the view: down, then up. */
    private static void touch(View v) throws InterruptedException {
        // Both events share one down time, so they form a single gesture; the up comes 80 ms after
        // the down.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    @Test
    public void copyPutsTheInviteCodeOnTheClipboard() throws Exception {
        tap(view(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserSession.instance.getUserInfo().inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todaysSignCellDoublesTheSignGoldThroughAVideo() throws Exception {
        // The doubling cell pays only after a video, so video ads are switched on first.
        videoAdsOn();
        main.selectTab(1); // the tasks tab signs today in
        ObveVioFragment tasks = (ObveVioFragment) main.getFragments().get(1);
        advanceUntil(() -> tasks.getSignInfo() != null && tasks.getSignInfo().signed == 1);
        main.selectTab(4);
        settle();
        assertEquals("已连续签到1天", text(R.id.tv_total_sign_day));
        View today = view(R.id.sign_item1);
        assertEquals("领现金", ((TextView) today.findViewById(R.id.tv_seize_gold_des)).getText().toString());
        assertEquals("2天", ((TextView) view(R.id.sign_item2).findViewById(R.id.tv_seize_gold_des)).getText().toString());
        // Gold after the sign-in alone; the doubled claim should add this amount once more.
        int signed = UserSession.instance.getUserInfo().point;

        tap(today); // a video, then /point/receiveDoubleSignPoint
        // Doubling adds the sign gold again, so 100 becomes 200.
        advanceUntil(() -> UserSession.instance.getUserInfo().point == signed * 2);
        assertEquals(String.valueOf(signed * 2), text(R.id.tv_before_total_income));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog names only the added amount, which equals the original sign gold.
        assertEquals("恭喜获得" + signed + "金币", ((TextView) shown.findViewById(R.id.tv_gift_des)).getText().toString());
        tap(today); // claimed: no second video
        // The second tap pays nothing, so the total stays at twice the signed amount.
        assertEquals(signed * 2, UserSession.instance.getUserInfo().point);
    }

    @Test
    public void theGoldShownIsTheBackendsAfterEachPaymentAndTheWithdrawal() throws Exception {
        main.selectTab(1); // the tasks tab signs today in: 100
        ObveVioFragment tasks = (ObveVioFragment) main.getFragments().get(1);
        advanceUntil(() -> tasks.getSignInfo() != null && tasks.getSignInfo().signed == 1);
        // The total shows only the sign-in's 100, so the guest started from zero.
        assertEquals("100", text(R.id.tv_before_total_income));
        ProfileApi.INSTANCE.fetchProfile(new HashMap<>()).subscribe(bean -> { }, e -> { }); // the new-user red packet: 3000
        // 3000 + 100 = 3100, shown with a grouping comma.
        advanceUntil(() -> text(R.id.tv_before_total_income).equals("3,100"));

        // Back-dating the countdown start by the full wait lets the withdraw row open the screen
        // at once.
        PrefsHelper.putLong(app, "withdraw_countdown_start", System.currentTimeMillis() - CountdownHelper.WAIT_MILLIS);
        tap(view(R.id.ll_withdraw));
        WithDrawActivity withdraw = opened(WithDrawActivity.class);
        // The answer uses a fixed state rather than one taken from a captured request.
        weChatAnswers("wx-code", "withdraw"); // WeChat bound, as a withdrawal needs
        tap(withdraw.findViewById(R.id.tv_withdraw_button)); // ￥0.3 takes 3000
        // 3100 − 3000 leaves 100.
        advanceUntil(() -> text(R.id.tv_before_total_income).equals("100"));
    }

    @Test
    public void doubleGoldSwitchTurnsDoublingOnWithAVideoAndOffAgain() throws Exception {
        videoAdsOn();
        // Redraws the tab from the session so the switch starts from the current mode.
        mine.refreshUserViews();
        Switch doubling = (Switch) view(R.id.switch_button);
        touch(doubling); // a video, then /center/newChangeDoublePoint
        assertEquals("开启双倍模式", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserSession.instance.getUserInfo().startDoublePoint);
        // The switch is redrawn from the session, so its checked state reflects the mode the
        // backend reported.
        mine.refreshUserViews();
        assertTrue(doubling.isChecked());

        touch(doubling);
        // Switching off asks for confirmation in a dialog before anything changes.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("", unseenViews(ask.getWindow().getDecorView())); // its two buttons show
        tap(ask.findViewById(R.id.tv_close_task));
        assertEquals("关闭双倍模式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserSession.instance.getUserInfo().startDoublePoint);
        // Confirming closes the dialog and unchecks the switch.
        assertFalse(ask.isShowing());
        assertFalse(doubling.isChecked());
    }

    @Test
    public void itsRowsOpenTheirScreens() throws Exception {
        // Each row pairs a view id with the screen its tap should start.
        Object[][] rows = {
                {R.id.tv_login, ChooseLoginActicity.class}, {R.id.ll_not_login, ChooseLoginActicity.class},
                {R.id.iv_head, ChooseLoginActicity.class}, {R.id.ll_login, PersonalActivity.class},
                {R.id.iv_setting, SettingActivity.class}, {R.id.rl_fankui, FeedBackActivity.class},
                {R.id.ll_withdraw, WithDrawActivity.class}, {R.id.rl_sport, SportRecordActivity.class}};
        for (Object[] row : rows) {
            tap(view((Integer) row[0]));
            // getNextStartedActivity consumes the intent, so each row is checked only against its
            // own tap.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareSendsTheInvitePageToWeChat() throws Exception {
        installWeChat();
        tap(view(R.id.iv_banner));
        // Rebuilt from the extras of the last intent the SDK sent to the WeChat package.
        SendMessageToWX.Req share = new SendMessageToWX.Req(sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        assertEquals(ConfigBean.shareUrl, ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        // The share link comes from the backend named by the UrlConfig system property, which
        // shows the fetched config reached ConfigBean.
        assertTrue(ConfigBean.shareUrl.startsWith(System.getProperty(UrlConfig.BACKEND_PROPERTY)));
    }
}
