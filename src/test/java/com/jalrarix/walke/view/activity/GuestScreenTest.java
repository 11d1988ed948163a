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

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
