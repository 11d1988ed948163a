/*
 * Walks the Mine tab, set up by MineScreenTest, through its three login flows: phone login with a
 * texted code, WeChat login, and binding WeChat on the personal screen. The phone flow reads back
 * the code BackendServer.running generated. The WeChat flow captures the SDK's outgoing request
 * and feeds an answer carrying the request's state back in. Each screen is reached with opened(),
 * which consumes the intent the app started last, so the taps must come in the user's order.
 * Results are checked on UserSession.instance and on the Mine tab's views.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.csxx.walker.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.PrefsHelper;
import app.ads.UserSession;
import app.data.repository.ProfileApi;
import app.main.core.util.CountdownHelper;
import backend.BackendServer;

/** Logging in from the Mine tab: by phone with a texted code, and through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends MineScreenTest {

    /**
     * Needs the Mine fragment's view to exist, which openMineTab in the base class ensures before
     * any test runs.
     */
    private String mineText(int id) {
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Each opened() call consumes the next started intent, so the chooser must be opened before
     * its phone row is tapped.
     */
    private PhoneLoginActicity openPhoneLogin() throws Exception {
        tap(mine.requireView().findViewById(R.id.ll_not_login));
        ChooseLoginActicity choose = opened(ChooseLoginActicity.class);
        tap(choose.findViewById(R.id.rl_phone_login));
        return opened(PhoneLoginActicity.class);
    }

    private static void type(PhoneLoginActicity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void phoneLoginWithTheTextedCodeLogsTheGuestIn() throws Exception {
        // Kept so the end can show the number was bound to this same guest account rather than to
        // a new one.
        int guest = UserSession.instance.getUserInfo().userId;
        PhoneLoginActicity phone = openPhoneLogin();
        TextView getCode = phone.findViewById(R.id.tv_get_code);
        type(phone, R.id.et_phone, "13912345678");
        tap(getCode);
        // Null here would mean no code request reached the server for this number.
        String code = BackendServer.running.smsCode("13912345678");
        assertNotNull(code);
        // tap() advances the looper about a second after the click, so the label reads 60S or has
        // already ticked down into the 50s.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("5[0-9]S|60S"));
        // 61 s of looper time lets the 60 s countdown finish with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取", getCode.getText().toString()); // the 60 s countdown ran out

        // The code is entered only after the countdown, so the test also shows it is still
        // accepted after the resend window.
        type(phone, R.id.et_code, code);
        tap(phone.findViewById(R.id.rl_login));
        assertTrue(phone.isFinishing());
        assertEquals(1, UserSession.instance.getUserInfo().bindMobile);
        assertEquals(guest, UserSession.instance.getUserInfo().userId); // the guest's account now has the number
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.ll_login).getVisibility());
        assertEquals(UserSession.instance.getUserInfo().nickname, mineText(R.id.tv_user_name));
        assertEquals("邀请码：" + UserSession.instance.getUserInfo().inviteCode, mineText(R.id.tv_invite_code));
    }

    @Test
    public void badNumbersAndAWrongCodeAreRefused() throws Exception {
        PhoneLoginActicity phone = openPhoneLogin();
        // An empty number, ten digits, and eleven digits not starting with 1 are each refused
        // before any request, so the server holds no code for them.
        for (String number : new String[]{"", "1391234567", "23912345678"}) {
            type(phone, R.id.et_phone, number);
            tap(phone.findViewById(R.id.tv_get_code));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            // Without this reset, a later pass could match the toast left by an earlier one.
            ShadowToast.reset();
            assertNull(BackendServer.running.smsCode(number));
        }
        type(phone, R.id.et_phone, "13912345678");
        tap(phone.findViewById(R.id.tv_get_code));
        String code = BackendServer.running.smsCode("13912345678");
        // Picks a code that cannot equal the real one: 000000, unless that is the real code, in
        // which case 111111.
        type(phone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(phone.findViewById(R.id.rl_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
        assertEquals(0, UserSession.instance.getUserInfo().bindMobile);
    }

    @Test
    public void weChatLoginAsksWeChatThenBindsTheCodeItAnswers() throws Exception {
        // Without a package signed with the checked certificate, no request would reach WeChat for
        // sentToWeChat() to find.
        installWeChat();
        tap(mine.requireView().findViewById(R.id.tv_login));
        ChooseLoginActicity choose = opened(ChooseLoginActicity.class);
        tap(choose.findViewById(R.id.rl_wechat_login));
        // Rebuilds the SDK request from the extras of the last intent sent to the WeChat package;
        // its state is echoed back in the answer.
        SendAuth.Req asked = new SendAuth.Req(sentToWeChat());
        assertEquals("snsapi_userinfo", asked.scope);

        weChatAnswers("wx-auth-code-1", asked.state);
        // The bind completes after the entry activity reports the code, so the test advances until
        // the session shows bindWechat 1.
        advanceUntil(() -> UserSession.instance.getUserInfo().bindWechat == 1);
        assertTrue(choose.isFinishing());
        assertEquals("微信用户" + UserSession.instance.getUserInfo().userId, mineText(R.id.tv_user_name));
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void aGuestBindsWeChatOnThePersonalScreenWithdrawsThenLogsBackInWithThatWeChat() throws Exception {
        installWeChat();
        tap(mine.requireView().findViewById(R.id.iv_setting));
        SettingActivity settings = opened(SettingActivity.class);
        tap(settings.findViewById(R.id.rl_personal));
        PersonalActivity personal = opened(PersonalActivity.class);
        TextView status = personal.findViewById(R.id.tv_wechat_status);
        assertEquals("去绑定", status.getText().toString());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_wechat).getVisibility()); // the app has its WeChat id

        tap(personal.findViewById(R.id.rl_wechat));
        // The same auth code is answered again at the later login, so both answers stand for one
        // WeChat identity.
        weChatAnswers("wx-auth-code-2", new SendAuth.Req(sentToWeChat()).state);
        advanceUntil(() -> UserSession.instance.getUserInfo().bindWechat == 1);
        assertEquals("已绑定", status.getText().toString());

        // The bound account, which the later WeChat login must return to.
        int account = UserSession.instance.getUserInfo().userId;
        // A one-element array gives the lambda a flag it can set and the test thread can poll.
        boolean[] paid = new boolean[1];
        ProfileApi.INSTANCE.fetchProfile(new HashMap<>()).subscribe(bean -> paid[0] = true, e -> { }); // the new-user red packet
        await(() -> paid[0]);
        // Back-dating the start by the full wait makes the withdrawal countdown already over.
        PrefsHelper.putLong(app, "withdraw_countdown_start", System.currentTimeMillis() - CountdownHelper.WAIT_MILLIS);
        tap(mine.requireView().findViewById(R.id.ll_withdraw));
        WithDrawActivity withdraw = opened(WithDrawActivity.class);
        assertEquals("￥0.3", ((TextView) withdraw.findViewById(R.id.item1).findViewById(R.id.tv_money)).getText().toString());
        tap(withdraw.findViewById(R.id.tv_withdraw_button));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserSession.instance.getUserInfo().hasWithdraw);

        tap(personal.findViewById(R.id.tv_login_out)); // a new guest, on a new main screen
        assertNotEquals(account, UserSession.instance.getUserInfo().userId);
        // Logout started a new MainActivity; this rebinds main and mine to it so the taps below
        // reach the new screen.
        openMineTab(opened(MainActivity.class));
        tap(mine.requireView().findViewById(R.id.tv_login));
        ChooseLoginActicity choose = opened(ChooseLoginActicity.class);
        tap(choose.findViewById(R.id.rl_wechat_login));
        weChatAnswers("wx-auth-code-2", new SendAuth.Req(sentToWeChat()).state);
        advanceUntil(() -> UserSession.instance.getUserInfo().userId == account);
        // hasWithdraw 1 shows the login restored the old account's history rather than creating a
        // fresh user.
        assertEquals(1, UserSession.instance.getUserInfo().hasWithdraw);
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.ll_login).getVisibility());
    }
}
