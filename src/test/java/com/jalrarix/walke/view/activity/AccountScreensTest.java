package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.base.ConfigBean;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.UserSession;
import app.analytics.AppVersion;
import app.net.client.UrlConfig;

/** The personal, settings, feedback and web screens, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends MineScreenTest {

    /**
     * Taps the settings icon on the Mine fragment's view and returns the SettingActivity that the
     * tap started, so each test can begin from the settings screen.
     */
    private SettingActivity openSettings() throws Exception {
        tap(mine.requireView().findViewById(R.id.iv_setting));
        return opened(SettingActivity.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The session is a new guest and the main screen starts again on a new task, the rest closed. */
    private void assertRestartedAsANewGuest(String oldToken) {
        // A changed token shows that the session was replaced rather than kept, and the 游客 prefix
        // marks the replacement as a guest.
        assertNotEquals(oldToken, UserSession.instance.getToken());
        assertTrue(UserSession.instance.getUserInfo().nickname.startsWith("游客"));
        // Takes the next intent the app started; that it names MainActivity and carries
        // FLAG_ACTIVITY_NEW_TASK shows that the app restarted on a fresh task.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void personalShowsTheProfileAndItsLogoutSignsInANewGuest() throws Exception {
        tap(openSettings().findViewById(R.id.rl_personal));
        PersonalActivity personal = opened(PersonalActivity.class);
        assertEquals(UserSession.instance.getUserInfo().nickname, text(personal.findViewById(R.id.tv_name)));
        assertEquals(UserSession.instance.getUserInfo().inviteCode, text(personal.findViewById(R.id.tv_code)));
        // A newly registered guest has no phone bound, so the row offers binding instead of
        // showing a number.
        assertEquals("去绑定", text(personal.findViewById(R.id.tv_phone_status)));

        // The token is read before logout so that the shared check can prove it changed.
        String token = UserSession.instance.getToken();
        tap(personal.findViewById(R.id.tv_login_out));
        assertRestartedAsANewGuest(token);
        // The personal screen must close as well as the main screen, or it would stay on top after
        // the restart.
        assertTrue(personal.isFinishing());
    }

    @Test
    public void settingsShowTheVersionAndLogOutToANewGuest() throws Exception {
        SettingActivity settings = openSettings();
        // The label joins the version and channel with a leading V and a space, so version 1.2 on
        // channel x reads "V1.2 x".
        assertEquals("V" + AppVersion.versionName + " " + AppVersion.channel, text(settings.findViewById(R.id.tv_channel)));
        tap(settings.findViewById(R.id.rl_clear_cache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        tap(settings.findViewById(R.id.rl_check_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        String token = UserSession.instance.getToken();
        tap(settings.findViewById(R.id.tv_login_out));
        assertRestartedAsANewGuest(token);
    }

    @Test
    public void cancellingTheAccountAsksFirstThenSignsInANewGuest() throws Exception {
        SettingActivity settings = openSettings();
        String token = UserSession.instance.getToken();
        // Cancelling the account does not act at once; it opens a confirm dialog whose left
        // button, 注销, carries out the cancellation.
        tap(settings.findViewById(R.id.tv_zhuxiao));
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView cancelAccount = ask.findViewById(R.id.tv_left);
        assertEquals("注销", text(cancelAccount));
        tap(cancelAccount);
        assertRestartedAsANewGuest(token);
    }

    @Test
    public void privacyAndTermsRowsOpenTheServersPages() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_yinsi));
        WebViewActivity privacy = opened(WebViewActivity.class);
        assertEquals(System.getProperty(UrlConfig.BACKEND_PROPERTY) + "/h5/privacy.html", ConfigBean.privacyAgreeUrl);
        assertEquals(ConfigBean.privacyAgreeUrl, shadowOf(privacy.webView).getLastLoadedUrl());

        // The settings activity is still held, so its personal row can be tapped again to reach
        // the terms row on the personal screen.
        tap(settings.findViewById(R.id.rl_personal));
        PersonalActivity personal = opened(PersonalActivity.class);
        tap(personal.findViewById(R.id.rl_fuwu));
        WebViewActivity terms = opened(WebViewActivity.class);
        assertEquals(System.getProperty(UrlConfig.BACKEND_PROPERTY) + "/h5/terms.html", shadowOf(terms.webView).getLastLoadedUrl());
    }

    @Test
    public void theWebScreenShowsThePageServedOnThisMachine() throws Exception {
        tap(openSettings().findViewById(R.id.rl_fuwu));
        WebViewActivity web = opened(WebViewActivity.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) { // what the web engine fetches
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // (?s) lets the dot cross line breaks, so the whole page reduces to the text between the
        // title tags; a page without a title would come back unchanged.
        String title = page.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        web.webView.getWebChromeClient().onReceivedTitle(web.webView, title); // the engine reports the page's title
        assertEquals("用户协议", text(web.findViewById(R.id.tv_title)));
        tap(web.findViewById(R.id.tv_close));
        assertTrue(web.isFinishing());
    }

    @Test
    public void feedbackWantsTextThenThanksAndCloses() throws Exception {
        tap(mine.requireView().findViewById(R.id.rl_fankui));
        FeedBackActivity feedback = opened(FeedBackActivity.class);
        // Submitting with the field empty only warns; the screen must stay open so the user can
        // type.
        tap(feedback.findViewById(R.id.rl_submit));
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et)).setText("步数有时不准");
        tap(feedback.findViewById(R.id.rl_submit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
