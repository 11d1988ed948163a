package com.jalrarix.walke.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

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

    /** The ids of the shown views under the view that show nothing: an image with neither drawable nor background,
     *  or a text or image with no size or wholly outside the window where no parent scrolls it in. */
    static String unseenViews(View view) {
        if (view instanceof ViewGroup) {
            StringBuilder unseen = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) unseen.append(unseenViews(((ViewGroup) view).getChildAt(i)));
            return unseen.toString();
        }
        if (!view.isShown() || view.getId() == View.NO_ID) return "";
        boolean image = view instanceof ImageView, drawn = image && (((ImageView) view).getDrawable() != null || view.getBackground() != null);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        boolean seen = view.getWidth() > 0 && view.getHeight() > 0
                && (at[0] < window.getWidth() && at[0] + view.getWidth() > 0 || scrolledIn(view, true))
                && (at[1] < window.getHeight() && at[1] + view.getHeight() > 0 || scrolledIn(view, false));
        return image && !drawn || (drawn || text) && !seen ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
    }

    /** Whether a parent of the view scrolls across (or down), so the view can be brought into the window. */
    private static boolean scrolledIn(View view, boolean across) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            if (across ? parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)
                    : parent.canScrollVertically(1) || parent.canScrollVertically(-1)) return true;
        }
        return false;
    }
}
