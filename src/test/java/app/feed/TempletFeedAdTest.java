/*
 * Checks template feed ads against a local HTTP server that records each request URI and answers
 * 200 with no body. Before each test the backend property is pointed at that server, the SDK is
 * initialised and an activity is set up; waitForRequest polls the recorded list while idling the
 * main looper. The first test loads an ad for slot 555 and waits for the exposure and click log
 * requests. It then checks the landing-page intent and opens FoxActivity from it to see the URL
 * load, the ad hold the activity and the listener hear the close. The second test builds a
 * download ad directly and expects a download dialog in the content view and no started activity.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mediamain.android.base.util.FoxBaseDownloadDialog;
import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.view.impl.InfoFeedHolder;
import app.feed.image.listener.TempletFeedAd;
import app.net.client.UrlConfig;

/** A template feed ad shows, reports its exposure and opens its page or the download dialog on click. */
@RunWith(RobolectricTestRunner.class)
public class TempletFeedAdTest {
    private HttpServer server;
    /**
     * A copy-on-write list, because server threads add to it while the test thread reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A catch-all context records every path, so each test matches its specific log URL by
        // prefix or by exact value.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Uses the host string the server bound to, so the app's requests reach the same loopback
        // address.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        FoxSDK.init((Application) RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s. On timeout it returns quietly, and the next assertion
     * prints the recorded requests.
     */
    private void waitForRequest(String path) throws InterruptedException {
        for (int i = 0; i < 250 && requests.stream().noneMatch(r -> r.startsWith(path)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Keeps only what the tests check, namely the loaded ads, the click count and the close data;
     * the other callbacks do nothing.
     */
    private static class Listener implements FoxTempletInfoFeedHolder.LoadInfoAdListener {
        List<IFoxTempletInfoFeedAd> ads;
        int clicks;
        String closedWith;

        @Override public void infoAdSuccess(List<IFoxTempletInfoFeedAd> ads) { this.ads = ads; }
        @Override public void onError(String msg) { }
        @Override public void onFailedToReceiveAd(int code, String msg) { }
        @Override public void onAdClick() { clicks++; }
        @Override public void onAdExposure() { }
        @Override public void onLoadFailed() { }
        @Override public void onCloseClick() { }
        @Override public void onAdActivityClose(String data) { closedWith = data; }
        @Override public void onAdMessage(MessageData data) { }
    }

    @Test
    public void showsReportsExposureAndOpensTheLandingPageOnClick() throws Exception {
        Listener listener = new Listener();
        new InfoFeedHolder().loadInfoAd(activity, 555, "u1", listener);

        // listener.ads is read right after loadInfoAd returns, with no waiting, so this test needs
        // the ads delivered during that call.
        IFoxTempletInfoFeedAd ad = listener.ads.get(0);
        assertNotNull(ad.getView());
        waitForRequest("/log/exposure?slotId=555");
        // The recorded list is the failure message, so a miss shows what was actually requested.
        assertTrue(requests.toString(), requests.contains("/log/exposure?slotId=555"));

        ad.getView().performClick();
        waitForRequest("/log/click?slotId=555");

        assertEquals(1, listener.clicks);
        assertTrue(requests.toString(), requests.contains("/log/click?slotId=555"));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FoxActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(FoxActivity.EXTRA_URL);
        // The landing URL must end with the activity path that carries slot 555 as both id and
        // slotId and the user u1 passed to loadInfoAd.
        assertTrue(url, url.endsWith("/activity/index?id=555&slotId=555&userId=u1"));

        // The page opens in FoxActivity, which tells the ad about itself and, when it closes,
        // the ad's listener.
        FoxActivity fox = Robolectric.buildActivity(FoxActivity.class, page).setup().get();
        // The activity is built from the captured intent, so its web view must load exactly the
        // URL the ad sent.
        assertEquals(url, shadowOf(fox.getBrowserLayout().getWebView()).getLastLoadedUrl());
        // activityRef holds the FoxActivity once the activity has started.
        assertNotNull(((TempletFeedAd) ad).activityRef.get());
        fox.finishActivity();
        assertNotNull(listener.closedWith);
    }

    @Test
    public void aDownloadAdOpensTheDownloadDialogInsteadOfThePage() {
        FoxResponseBean.DataBean data = new FoxResponseBean.DataBean();
        // A download flag with specType 2 is the case in which a click should open the dialog.
        data.setActivityUrl(UrlConfig.resolve("https://sdk.fox.example/apk/game.apk"));
        data.setDownloadAd(true);
        data.setSpecType(2);
        // Built directly from data instead of being loaded, so no server request is involved.
        TempletFeedAd ad = new TempletFeedAd(activity);
        ad.setData(data);

        ad.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No activity may start, which shows the click did not open the landing page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        FoxBaseDownloadDialog dialog = null;
        // The dialog is a view added to the content layout, so it is found by scanning the
        // children; if several match, the last one wins.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FoxBaseDownloadDialog) dialog = (FoxBaseDownloadDialog) content.getChildAt(i);
        }
        assertNotNull(dialog);
        assertTrue(dialog.Ĉ());
        // The dialog must carry the ad's activity URL as its download URL.
        assertEquals(data.getActivityUrl(), dialog.getUrl());
    }
}
