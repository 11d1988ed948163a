package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.jalrarix.walke.base.ConfigBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppConfigHolder;
import app.dialog.listeners.MineFragment;

/** The main screen on its Mine tab, with the server config the splash fetched. */
abstract class MineScreenTest extends GuestScreenTest {
    static final String WECHAT = "com.tencent.mm";
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;
    MineFragment mine;

    @Before
    public void openMineTab() throws Exception {
        AppConfigHolder.setAppConfig(null);
        fetchAppConfig();
        openMineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The Mine tab of the main screen given, once its start has settled. */
    void openMineTab(MainActivity screen) throws InterruptedException {
        main = screen;
        main.selectTab(4);
        mine = (MineFragment) main.getFragments().get(4);
        settle();
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @After
    public void forgetConfig() {
        AppConfigHolder.setAppConfig(null);
        ConfigBean.privacyAgreeUrl = ConfigBean.serviceTermUrl = ConfigBean.shareUrl = ConfigBean.indexH5Link = "";
    }

    /** Lets requests answer and their callbacks run (one second of app time per call). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** A user's tap, then the app's answer; the screens drop taps within 500 ms of the last one. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        settle();
    }

    /** The screen the app started last, opened with the app's intent. */
    <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** WeChat on the phone: a package signed with WeChat's certificate (the one the SDK checks). */
    void installWeChat() throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The request the app's SDK sent to WeChat last. */
    Bundle sentToWeChat() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !WECHAT.equals(intent.getComponent().getPackageName())));
        return intent == null ? null : intent.getExtras();
    }

    /** WeChat's part once the user agrees: its SDK channel delivers the auth answer to the app's WXEntryActivity. */
    void weChatAnswers(String code, String state) throws InterruptedException {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName(); // to <package>.wxapi.WXEntryActivity, as WeChat does
        args.content = "weixin://sendresp?appid=" + ConfigBean.weiXinID;
        args.bundle = extras;
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        };
        MMessageActV2.send(weChat, args);
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", delivered.getComponent().getClassName());
        String target = app.getPackageManager().resolveActivity(delivered, 0).activityInfo.targetActivity;
        assertEquals(com.jalrarix.walke.wxapi.WXEntryActivity.class.getName(), target);
        Robolectric.buildActivity(com.jalrarix.walke.wxapi.WXEntryActivity.class, delivered).setup();
        settle();
    }
}
