package com.jalrarix.walke.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import app.ads.AdShowConfig;
import app.ads.LoginManager;
import app.net.client.UrlConfig;
import backend.BackendServer;

/** Shared set-up of the screen tests: the stand-in backend and a guest registered on it. */
abstract class GuestScreenTest {

    @Before
    public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        AdShowConfig.setShowAd(2);
        boolean[] registered = new boolean[1];
        LoginManager.INSTANCE.login(new LoginManager.LoginListener() {
            @Override public void onSuccess() { registered[0] = true; }
            @Override public void onFailure() { }
        });
        await(() -> registered[0]); // the guest's answer comes on the main thread
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** Ads on, for a branch that plays a video; the ad stand-ins start with no load pending. */
    static void videoAdsOn() {
        AdShowConfig.setShowAd(1);
        app.ads.RewardAdManager.INSTANCE.setLoading(false);
        app.ads.RewardAdManager.INSTANCE.setRewardVerified(false);
        app.ads.InsertAdManager.INSTANCE.setLoading(false);
    }

    /** The steps tab's double-gold offer (DialogManager's third dialog) shown, then declined: 纯净模式. */
    static void declineTheDoubleGoldOffer(MainActivity main) throws InterruptedException {
        ((app.dialog.listeners.MainFragment) main.getFragments().get(0)).showDoubleDialog();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.csxx.walker.R.id.tv_close_task).performClick();
        await(() -> true);
    }

    /** Fetches the app config as the splash screen does; its advertising 0 turns ads on, so they go off again. */
    static void fetchAppConfig() throws InterruptedException {
        boolean[] configured = new boolean[1];
        app.data.repository.ConfigApi.INSTANCE.fetchAppConfig().subscribe(reply -> {
            app.ui.action.AppConfigCallback.INSTANCE.call(reply);
            configured[0] = true;
        }, e -> { });
        await(() -> configured[0]);
        AdShowConfig.setShowAd(2);
    }

    /** Lets requests answer and ad stand-ins call back: 4 s of app time. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like await, but moves the main looper's clock on, for the screens' delayed posts. */
    static void advanceUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }
}
