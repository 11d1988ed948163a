/*
 * Runs DownloadBridge against a local HttpServer that serves a fixed block of random bytes as an
 * APK. The server sends the bytes in two halves with a pause between them, so the download can be
 * seen while it runs. serveApk points UrlConfig's backend property at that server and calls
 * FoxSDK.init; stop restores the property. Every URL passes through UrlConfig.resolve before use.
 * One test follows a full download through its states, the saved bytes and the install intent.
 * Another feeds a progress callback with a total of 0, and a third checks that a 404 ends as
 * failed and that the page is told.
 */
package webdownload.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.base.download.b;
import com.mediamain.android.view.base.FoxSDK;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.download.task.DownloadProgressListener;
import app.download.task.InstallCompleteTask;
import app.net.client.UrlConfig;

/** An ad page's download bridge ("TAHandler") fetching an APK served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBridgeTest {
    private HttpServer server;
    /**
     * 64 KiB of content, so the halves below are 32768 bytes each.
     */
    private final byte[] apk = new byte[64 * 1024];
    private String previousBackend;

    @Before public void serveApk() throws Exception {
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(apk);
        // Binds to a free local port, and a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apk/demo.apk", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            // The full Content-Length is declared before any bytes are sent, so the client knows
            // the total while only half has arrived.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk, 0, apk.length / 2);
            exchange.getResponseBody().flush();
            try {
                Thread.sleep(500); // the download is seen while it runs
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared.
                Thread.currentThread().interrupt();
            }
            // Sends the remaining 65536 − 32768 = 32768 bytes, then closing the exchange ends the
            // response.
            exchange.getResponseBody().write(apk, apk.length / 2, apk.length - apk.length / 2);
            exchange.close();
        });
        server.start();
        previousBackend = System.getProperty(UrlConfig.BACKEND_PROPERTY);
        // Points the backend property at this server so resolved URLs are served from it.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        FoxSDK.init(RuntimeEnvironment.getApplication());
        app.download.FileProviderRoots.forget();
    }

    @After public void stop() {
        // Stops at once, without waiting for exchanges still running.
        server.stop(0);
        if (previousBackend == null) System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        else System.setProperty(UrlConfig.BACKEND_PROPERTY, previousBackend);
    }

    @Test public void theAdPageDownloadsTheApkShowsItsStatesAndStartsTheInstall() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadBridge bridge = new DownloadBridge(page, new WebView(page));
        String url = UrlConfig.resolve("https://cdn.ads.example/apk/demo.apk");
        String pkg = "com.example.demo";
        // Before any download the bridge reports STATUS_NONE.
        assertEquals(IntegrateH5DownloadManager.STATUS_NONE, bridge.getDownloadStatus(url, "Demo", pkg));

        bridge.defaultDownload(url, "Demo", pkg, "application/vnd.android.package-archive");
        // Runs the work the start posted to the main looper.
        ShadowLooper.idleMainLooper();
        List<Integer> states = new ArrayList<>();
        // Read right after starting, while the server is still paused after the first half.
        states.add(bridge.getDownloadStatus(url, "Demo", pkg));
        // Waits up to 200 × 25 ms = 5 seconds, running the main looper each time so status updates
        // arrive.
        for (int i = 0; i < 200 && bridge.getDownloadStatus(url, "Demo", pkg) != IntegrateH5DownloadManager.STATUS_COMPLETED; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        states.add(bridge.getDownloadStatus(url, "Demo", pkg));
        assertEquals(IntegrateH5DownloadManager.STATUS_DOWNLOADING, (int) states.get(0));
        assertEquals(IntegrateH5DownloadManager.STATUS_COMPLETED, (int) states.get(1));
        // A finished download reports 100 percent progress.
        assertEquals(100, bridge.getProgress(url, "Demo", pkg));
        File saved = IntegrateH5DownloadManager.getInstance().fileFor(url);
        for (int i = 0; i < 200 && saved.length() < apk.length; i++) {
            Thread.sleep(25); // okdownload's writer may still be flushing the last block
        }
        // The saved file must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // Hands the saved path to the bridge, which should start an install activity.
        bridge.installApp(url, "Demo", pkg, saved.getPath());
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the end of the URI path is checked, which must be the saved file's name.
        assertTrue(install.getData().getPath().endsWith(saved.getName()));
    }

    @Test public void aDownloadOfUnknownLengthShowsAsDownloadingWhileItRuns() {
        String url = UrlConfig.resolve("https://cdn.ads.example/apk/unknown.apk");
        IntegrateH5DownloadManager manager = IntegrateH5DownloadManager.getInstance();
        InstallCompleteTask download = new InstallCompleteTask(manager, url, "com.example.demo", "", "", url);
        // Marking the task as started makes the manager count it as running, without a real
        // network fetch.
        download.started = true;

        // the server sent no Content-Length, so okdownload reports a total of 0
        new DownloadProgressListener(b.oĀ00000o(), download.callback, url, "").progress(null, 4096, 0);

        // With 4096 bytes received and a total of 0, no percentage can be taken, yet the status
        // must still read as downloading.
        assertEquals(IntegrateH5DownloadManager.STATUS_DOWNLOADING, manager.getDownloadStatus(url, "", ""));
    }

    @Test public void aLinkThatAnswers404ShowsTheDownloadFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        DownloadBridge bridge = new DownloadBridge(activity, page);
        // No context is registered for gone.apk, so the server's default 404 answers.
        String url = UrlConfig.resolve("https://cdn.ads.example/apk/gone.apk"); // the server has no such file

        bridge.defaultDownload(url, "Gone", "com.example.gone", "application/vnd.android.package-archive");
        // Waits up to 400 × 25 ms = 10 seconds for the failed state.
        for (int i = 0; i < 400 && bridge.getDownloadStatus(url, "Gone", "com.example.gone") != IntegrateH5DownloadManager.STATUS_FAILED; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(IntegrateH5DownloadManager.STATUS_FAILED, bridge.getDownloadStatus(url, "Gone", "com.example.gone"));
        // JSONObject.quote puts the URL in quotes with escaping, and the page gets the URL, the
        // failed status and a progress of 0.
        assertEquals("javascript:downloadStatusChange(" + JSONObject.quote(url) + "," + IntegrateH5DownloadManager.STATUS_FAILED + ",0)",
                shadowOf(page).getLastLoadedUrl()); // the page is told
    }
}
