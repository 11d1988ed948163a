/*
 * Runs each ad job end to end under Robolectric: AdManager and the loaders and listeners in this
 * package, the ad SDK classes on the classpath, and a BackendServer started once for the class.
 * Each caller is a recording listener whose heard list is compared with the expected order of
 * events. Network replies come back on other threads and are posted to the main looper, so tests
 * poll with await until a condition holds. setUp resets the static managers, the channel, the ad
 * switch and the Rx main-thread scheduler, since every test shares them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralSplashImageListener;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.tz.sdk.core.ui.ADContainer;

import app.ad.callback.AdListener;
import app.ad.callback.InsertAdListener;
import app.ad.callback.VideoAdCallback;
import app.analytics.AppVersion;
import app.data.repository.ConfigApi;
import app.ui.action.AppConfigCallback;
import com.alibaba.fastjson.JSON;
import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;
import app.net.client.UrlConfig;
import backend.BackendServer;
import kotlin.jvm.internal.Ref;
import mobi.oneway.export.enums.OnewayAdCloseType;

/** The ad jobs through AdManager, the stand-in ad SDKs and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private Activity activity;

    /** Records what a reward caller hears. */
    static final class RewardCaller implements VideoAdCallback {
        /**
         * Only the three video callbacks are recorded; the others are ignored, so assertions see
         * just start, complete and close.
         */
        final List<String> heard = new ArrayList<>();

        @Override public void onVideoStart() { heard.add("start"); }
        @Override public void onVideoComplete() { heard.add("complete"); }
        @Override public void onVideoClose() { heard.add("close"); }
        @Override public void onFinished() { }
        @Override public void onAdShow() { }
        @Override public void onAdShown() { }
        @Override public void onAdClose() { }
        @Override public void onAdClosed() { }
    }

    @BeforeClass public static void startBackend() throws Exception {
        // The port that BackendServer.start returns becomes the backend address, which the code
        // under test reads from this property.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
    }

    @AfterClass public static void stopBackend() {
        BackendServer.stop();
    }

    @Before public void setUp() {
        // the main-thread scheduler another test may have swapped stays cached until reset
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.schedulers.AndroidSchedulers.reset();
        // Channel, ad switch and manager flags are static and may be left set by an earlier test,
        // so each test starts from these known values.
        AppVersion.channel = "000";
        AdShowConfig.setShowAd(1);
        RewardAdManager.INSTANCE.setLoading(false);
        RewardAdManager.INSTANCE.setRewardVerified(false);
        RewardAdManager.INSTANCE.setRewardedAd(null);
        InsertAdManager.INSTANCE.setLoading(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the network threads answer and runs what they post to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, about 10 s in all, then idles once more so
        // that work posted by the last reply also runs. A timeout does not fail here; the
        // assertions that follow catch it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void aRewardVideoOnTheChannelTheServerPicksReachesOnVideoComplete() throws Exception {
        RewardCaller caller = new RewardCaller();

        AdManager.loadRewardAd("0", UUID.randomUUID().toString(), activity, caller, "sign");
        await(() -> caller.heard.contains("complete"));

        // The list must hold only complete: start and close are not reported on this path.
        assertEquals("[complete]", caller.heard.toString());
    }

    @Test public void aFailedRewardIsRetriedOnceThenTheServerGivesEachOtherChannel() throws Exception {
        RewardCaller caller = new RewardCaller();
        String requestId = UUID.randomUUID().toString();
        AdManager.loadRewardAd("0", requestId, activity, caller, "sign"); // the server answers TouTiao ("1")
        await(() -> caller.heard.size() == 1);

        // the TouTiao SDK reports a failure: the first one is retried under a new request id
        new RewardVideoAdLoader(requestId, 0, activity, "sign", caller, new Ref.IntRef()).onError(-1, "noad");
        await(() -> caller.heard.size() == 2);
        // The retried load's completion also leaves the reward marked verified.
        assertTrue(RewardAdManager.INSTANCE.isRewardVerified());

        // later failures are reported, and the server answers with GDT ("3"), then with OneWay ("2")
        new RewardVideoAdLoader(requestId, 0, activity, "sign", caller, new Ref.IntRef()).onError(-1, "noad");
        await(() -> caller.heard.size() == 3);
        // No rewarded ad is stored at this point; a stored one is expected only after the last,
        // OneWay answer, which the final assert checks.
        assertNull(RewardAdManager.INSTANCE.getRewardedAd());
        new RewardVideoAdListener(requestId, 0, activity, "sign", caller).onError(null);
        await(() -> caller.heard.size() == 4);

        // Each of the four loads ends in exactly one complete: the first load, the retry and the
        // two channels the server serves next.
        assertEquals("[complete, complete, complete, complete]", caller.heard.toString());
        assertNotNull(RewardAdManager.INSTANCE.getRewardedAd()); // OneWay served the last one
    }

    @Test public void aOneWayVideoClosedBeforeItsEndIsNotReportedComplete() {
        RewardCaller caller = new RewardCaller();
        // A OneWay close of type SKIPPED must report nothing to the caller, not even close.
        new RewardAdListener("0", 0, activity, "sign", caller).onAdClose("0", OnewayAdCloseType.SKIPPED);

        assertEquals("[]", caller.heard.toString());
    }

    @Test public void anInterstitialThroughLoadInsertAdReachesOnInsertClose() throws Exception {
        List<String> heard = new ArrayList<>();
        InsertAdListener listener = new InsertAdListener() {
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onInsertClose() { heard.add("close"); }
        };

        AdManager.loadInsertAd("0", UUID.randomUUID().toString(), activity, listener, "task");
        await(() -> heard.contains("close"));

        // The interstitial reports show before close, and the manager's loading flag is clear
        // again once the ad has closed.
        assertEquals("[show, close]", heard.toString());
        assertFalse(InsertAdManager.INSTANCE.isLoading());
    }

    @Test public void aBannerThroughLoadExpressAdPutsAViewInTheContainer() throws Exception {
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        String requestId = UUID.randomUUID().toString();
        // The Coral engine is started before the load, and the banner is expected to appear as the
        // container's single child.
        CoralAdManager.INSTANCE.initEngine(activity);

        AdManager.loadExpressAd(activity, "0", requestId, container, "home");
        await(() -> container.getChildCount() == 1);

        assertEquals(1, container.getChildCount());
    }

    @Test public void aSplashThroughLoadSplashAdEndsInSkip() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        List<String> heard = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override public void onAdClick() { heard.add("click"); }
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onAdSkip() { heard.add("skip"); }
        };

        AdManager.loadSplashAd("1", UUID.randomUUID().toString(), container, listener, "launch");
        await(() -> heard.contains("skip"));

        // The splash reports show then skip, with no click, and its view is added to the container
        // that was passed in.
        assertEquals("[show, skip]", heard.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test public void aGdtSplashTickingPastItsLastSecondThenDismissedSkipsOnce() {
        List<String> heard = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override public void onAdClick() { heard.add("click"); }
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onAdSkip() { heard.add("skip"); }
        };
        Ref.ObjectRef<HashMap<String, String>> params = new Ref.ObjectRef<>();
        params.element = new HashMap<>();
        GdtSplashAdListener splash = new GdtSplashAdListener(params, "launch", "", 0, new FrameLayout(activity), listener);
        // Both ticks come after the last whole second; the dismissal that follows must give
        // exactly one skip and no show.
        splash.onADTick(900);
        splash.onADTick(400);
        splash.onADDismissed();

        assertEquals("[skip]", heard.toString());
    }

    /** Records what a Coral caller hears; a splash listener is a Coral listener too. */
    static final class CoralCaller extends CoralSplashImageListener {
        final List<String> heard = new ArrayList<>();
        CoralAD loaded;

        @Override public void onAdLoaded(List<CoralAD> ads) {
            heard.add("loaded");
            // The first loaded ad is kept so the card test can attach it to a container
            // afterwards.
            if (ads != null) loaded = ads.get(0);
        }
        @Override public void onAdFailed(ADError error) { heard.add("failed " + error.getCode()); }
        @Override public boolean onAdShow(CoralAD ad) { heard.add("show"); return false; }
        @Override public boolean onAdClicked(CoralAD ad) { heard.add("click"); return false; }
        /**
         * Ticks are recorded as their remaining milliseconds, so the expected list spells out the
         * countdown.
         */
        @Override public void onAdTick(long millisUntilFinished) { heard.add(String.valueOf(millisUntilFinished)); }
        @Override public void onAdTimeUp() { heard.add("end"); }
    }

    @Test public void aCoralSplashImageShowsInItsContainerCountsDownAndEnds() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        CoralCaller caller = new CoralCaller();
        HashMap<String, Object> params = new HashMap<>();
        params.put("splash_image_container_viewgroup", container);
        CoralAdManager.INSTANCE.initEngine(activity);

        new ADLoader(activity).get(ADType.SPLASH_IMAGE).from(ADSource.CORAL).with(params).load(caller);
        // Each pass advances the looper clock by 250 ms, for at most 300 passes or 75 s of looper
        // time, until time-up arrives.
        for (int i = 0; i < 300 && !caller.heard.contains("end"); i++) { // the count runs on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(20);
        }

        // A five-second countdown ticks once per second from 5000 down to 0 before the end event.
        assertEquals("[loaded, show, 5000, 4000, 3000, 2000, 1000, 0, end]", caller.heard.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test public void aCoralCardLoadsAndReportsItsShowOnceBuiltIntoAContainer() throws Exception {
        CoralCaller caller = new CoralCaller();
        CoralAdManager.INSTANCE.initEngine(activity);

        new ADLoader(activity).get(ADType.CARD).from(ADSource.CORAL).load(caller);
        await(() -> caller.loaded != null);
        // The card's show is expected only after the ad is set on an ADContainer, which is given a
        // 100x100 child view first.
        ADContainer container = new ADContainer(activity);
        container.addView(new android.view.View(activity), new FrameLayout.LayoutParams(100, 100));
        container.setAdModel(caller.loaded);
        await(() -> caller.heard.contains("show"));

        assertEquals("[loaded, show]", caller.heard.toString());
    }

    @Test public void theAdSwitchFromTheInitInfoTurnsRenderedFeedAdsOffAndOn() throws Exception {
        LinearLayout container = new LinearLayout(activity);
        // The listener renders into container, so its child count shows whether a feed ad was
        // placed.
        FeedAdLoader.AdListener listener = new FeedAdListener(new java.util.HashMap<>(), "home",
                UUID.randomUUID().toString(), 2, container, activity);

        // advertising 2 in /common/initialize/info switches ads off: a rendered feed ad is dropped
        BaseDataBean<AppConfig> off = new BaseDataBean<>();
        off.code = "200";
        off.data = JSON.parseObject("{\"advertising\":2}", AppConfig.class);
        // The off reply is passed straight to AppConfigCallback with code 200, the same way the
        // network answer below is handled.
        AppConfigCallback.INSTANCE.call(off);
        assertFalse(AdShowConfig.isShowAd());
        new ads.mediation.TouTiaoAdLoader().loadAd(activity, listener);
        // With ads switched off, loading a feed ad adds nothing to the container.
        assertEquals(0, container.getChildCount());

        // the stand-in backend answers advertising 0: ads are on again and the ad is shown
        boolean[] fetched = {false};
        // This fetch goes to the local BackendServer. fetched is a one-element array so the
        // lambdas can set it, and it is set on success or on error so await stops either way; the
        // asserts then show which happened.
        ConfigApi.INSTANCE.fetchAppConfig().subscribe(reply -> {
            AppConfigCallback.INSTANCE.call(reply);
            fetched[0] = true;
        }, error -> fetched[0] = true);
        await(() -> fetched[0]);
        assertTrue(AdShowConfig.isShowAd());
        new ads.mediation.TouTiaoAdLoader().loadAd(activity, listener);
        // Once the switch is back on, the same listener places one view.
        assertEquals(1, container.getChildCount());
    }
}
