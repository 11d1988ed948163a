/*
 * Drives an app-download ad from loading to install through CoralAdManager and checks the exact
 * order of listener callbacks. The anonymous listener records each callback as a word in heard,
 * and the test waits on that list through await, which pumps the Robolectric main looper between
 * short sleeps. The backend starts once for the class on a free port, and its address goes into
 * the UrlConfig system property. Before each test, setUp resets the Rx main-thread scheduler and
 * installs a signed-in user. Download completion and package install are driven by sending the
 * DownloadManager completion broadcast and a package-added broadcast.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.core.ui.ADContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AppVersion;
import app.net.client.UrlConfig;
import backend.BackendServer;
import app.sign.model.UserProfile;

/** The Coral app-download task (task_type 103) through CoralAdManager and the stand-in Coral SDK. */
@RunWith(RobolectricTestRunner.class)
public class CoralDownloadTaskTest {
    private Activity activity;
    /**
     * Callback words in arrival order; the final assertion compares the whole sequence, so an
     * extra, missing or repeated callback fails the test.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Set by onAdLoaded; the first await polls it until it is non-null.
     */
    private CoralAD loaded;

    /**
     * Maps each callback to the word the expected sequence uses: dismiss is recorded as installed,
     * complete as activated and close as downloaded, so the final string reads as the download
     * lifecycle.
     */
    private final CoralAdManager.CoralAdListener listener = new CoralAdManager.CoralAdListener() {
        @Override public void onAdLoaded(CoralAD ad) { loaded = ad; heard.add("loaded"); }
        @Override public void onAdError(String error) { heard.add("error " + error); }
        @Override public void onAdShow() { heard.add("show"); }
        @Override public void onAdClicked() { heard.add("click"); }
        @Override public void onAdDismiss() { heard.add("installed"); }
        @Override public void onAdComplete() { heard.add("activated"); }
        @Override public void onAdClose() { heard.add("downloaded"); }
        @Override public void onAdDownloadStart() { heard.add("downloading"); }
    };

    /**
     * BackendServer.start(0) lets the OS pick a free port and returns it, so the property points
     * the app's URL config at this server for every test in the class.
     */
    @BeforeClass public static void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
    }

    @AfterClass public static void stopBackend() {
        BackendServer.stop();
    }

    @Before public void setUp() {
        // the main-thread scheduler another test may have swapped stays cached until reset
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.schedulers.AndroidSchedulers.reset();
        // A known channel and a signed-in user with id 100001 are set before each test, so ad
        // loading always starts from the same state.
        AppVersion.channel = "000";
        UserProfile user = new UserProfile();
        user.userId = 100001;
        UserSession.instance.setUserInfo(user);
        // setup() moves the activity through create, start and resume, so it can host the ad
        // container's views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s, idling the main looper each round so
     * posted callbacks run. On timeout it returns without error and leaves the next assertion to
     * fail. The last idle runs work posted during the final round.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void theDownloadTaskCountsTheAppInstalledOnceItsPackageIsAdded() throws Exception {
        CoralAdManager.INSTANCE.initEngine(activity);
        CoralAdManager.INSTANCE.loadDownloadAd(activity, listener);
        await(() -> loaded != null);
        // The download task is task_type 103, so the loaded ad's type must read "103" before the
        // rest of the flow means anything.
        assertEquals("103", loaded.getAdType());

        // bound to a container as CoralFeedAdView does; the user taps it and the download starts
        ADContainer container = new ADContainer(activity);
        View card = new View(activity);
        container.addView(card, new FrameLayout.LayoutParams(100, 100));
        // The ad is bound only after the card is added, because the click below goes to whatever
        // view now holds the card.
        container.setAdModel(loaded);
        ((View) card.getParent()).performClick(); // the ad area the card now sits in
        await(() -> heard.contains("downloading"));

        DownloadManager downloads = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager shadow numbers requests from 0, so with one request queued
        // the count is 1 and the id is 0.
        long id = shadowOf(downloads).getRequestCount() - 1; // the one download queued, ids count from 0
        // The completion broadcast carries that id; the wait that follows expects it to end in
        // onAdClose, which is recorded as downloaded.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> heard.contains("downloaded"));
        // The URI is "package:" plus the ad's package name, the form an install broadcast carries;
        // the wait expects onAdComplete, recorded as activated.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + loaded.getPackageName())));
        await(() -> heard.contains("activated"));

        // show and click appear after downloading even though the click started the download, so
        // this string fixes the order in which the callbacks arrive, not the order of user
        // actions.
        assertEquals("[loaded, downloading, show, click, downloaded, installed, activated]", heard.toString());
        // Beyond the callbacks, the install must also appear as an Install_Success event in the
        // SDK's ReporterEngine.
        assertTrue(com.tz.sdk.core.report.ReporterEngine.get().getEvents().contains(com.tz.sdk.core.ad.ADEvent.Install_Success));
    }
}
