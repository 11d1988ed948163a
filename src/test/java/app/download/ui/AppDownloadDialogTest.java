/*
 * Runs an ad app download through AppDownloadDialog from start to finish against a local HTTP
 * server that serves 96 KB of random bytes. The server holds back the second half of the body
 * until the test counts down secondHalf. This lets the test see the dialog mid-download with the
 * bar partly filled, then release the rest and watch the dialog reach state 3 with the install
 * button shown. The saved file is compared byte for byte with the served bytes, and the install
 * intent is checked. Setup also points the backend property at the server and restores the
 * previous value afterwards. It clears FileProvider's cached roots and makes sure an OkDownload
 * instance exists.
 */
package app.download.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.okdownload.OkDownload;
import com.mediamain.android.base.data.FoxBaseAdvertSdkRspBean;
import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.util.FoxBaseDownloadBar;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import ads.tracking.util.ApkFileNamer;
import app.net.client.UrlConfig;

/** An ad's app download through the SDK download dialog: okdownload fetches a local APK, then install. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadDialogTest {
    private HttpServer server;
    /**
     * 96 KB is 98304 bytes: 24 chunks of 4096, so the slowly sent first half is 12 chunks.
     */
    private final byte[] apk = new byte[96 * 1024];
    private String previousBackend;
    /**
     * Counted down by the test once mid-download progress has been checked; the server thread
     * waits on it before sending the rest.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);

    @Before public void serveApk() throws Exception {
        // The fixed seed 11 gives the same bytes on every run.
        new Random(11).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HEAD gets only the length, and GET gets the full length announced up front, so the
        // client knows the total size before any bytes arrive.
        server.createContext("/apk/game.apk", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(apk.length));
                // A length of -1 tells the server that no response body follows.
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, apk.length);
                try {
                    // Writing the whole file here is enough, because the trial request stops
                    // reading once it has the headers.
                    if ("bytes=0-0".equals(exchange.getRequestHeaders().getFirst("Range"))) {
                        exchange.getResponseBody().write(apk);      // okdownload's trial reads the headers only
                    } else {
                        // 12 chunks of 4096 bytes, one every 40 ms, take about half a second for
                        // the first half.
                        for (int at = 0; at < apk.length / 2; at += 4096) { // the first half slowly,
                            exchange.getResponseBody().write(apk, at, 4096);
                            exchange.getResponseBody().flush();
                            Thread.sleep(40);
                        }                                          // then wait until the dialog showed it
                        // Waits at most 10 s; after a timeout the rest is sent anyway.
                        secondHalf.await(10, TimeUnit.SECONDS);
                        exchange.getResponseBody().write(apk, apk.length / 2, apk.length - apk.length / 2);
                    }
                } catch (java.io.IOException | InterruptedException ignored) {
                }
            }
            // The exchange is closed whether or not writing failed, because the exceptions above
            // are swallowed.
            exchange.close();
        });
        // A thread pool lets the slow GET block its own thread while other requests are still
        // served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // Saved so stop() can restore an earlier backend instead of just clearing it.
        previousBackend = System.getProperty(UrlConfig.BACKEND_PROPERTY);
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        FoxSDK.init(RuntimeEnvironment.getApplication());
        // Clears the cached roots before the dialog builds a content URI for the saved APK in this
        // test's files folder.
        app.download.FileProviderRoots.forget();
        try {
            // OkDownload.with() throws when no instance exists; the fallback then installs one
            // built from the test application.
            OkDownload.with();
        } catch (Exception e) { // the library's content provider does this on a device
            OkDownload.setSingletonInstance(new OkDownload.Builder(RuntimeEnvironment.getApplication()).build());
        }
    }

    @After public void stop() {
        server.stop(0);
        if (previousBackend == null) System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        else System.setProperty(UrlConfig.BACKEND_PROPERTY, previousBackend);
    }

    @Test public void theAdDownloadShowsProgressThenOffersAndStartsTheInstall() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The URL goes through UrlConfig.resolve after the backend property has been set to the
        // local server, and only then is put into the download bean.
        String url = UrlConfig.resolve("https://cdn.ads.example/apk/game.apk");
        FoxBaseAdvertSdkRspBean app = new FoxBaseAdvertSdkRspBean();
        app.setPackageName("com.example.game");
        app.setAppName("Game");
        app.setStyleControl(1);
        Bundle args = new Bundle();
        args.putSerializable("data", new FoxBaseNewDownloadBean(url, "slot-1", "tm-1", app, null));

        String tm = f.o0Ă0000o0૭Ă("tm");                           // room on the "disk" for the APK
        ShadowStatFs.registerStats(tm, 1024, 1024, 1024);
        // The APK's target file also gets stats, with its name derived by ApkFileNamer from the
        // same URL.
        ShadowStatFs.registerStats(new File(tm, ApkFileNamer.fileNameFor(url) + ".apk"), 1024, 1024, 1024);
        AppDownloadDialog dialog = AppDownloadDialog.newInstance(args);
        dialog.showDialog(page.getSupportFragmentManager(), "download");
        ShadowLooper.idleMainLooper();
        FoxBaseDownloadBar bar = AppDownloadDialog.getDownloadBar(dialog);
        // Up to 400 rounds of a 25 ms sleep plus a 100 ms looper advance, stopping once the bar
        // shows any progress.
        for (int i = 0; i < 400 && bar.getProgress() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // okdownload reports progress every 300 ms
        }
        assertEquals(1, AppDownloadDialog.getProgress(dialog));            // downloading
        assertEquals(View.VISIBLE, bar.getVisibility());                  // the bar shows the part fetched
        assertEquals(View.GONE, AppDownloadDialog.getDownloadButton(dialog).getVisibility());
        // Only the first half has been served, so the bar must be above 0 and at most 50.
        assertTrue("progress " + bar.getProgress(), bar.getProgress() > 0 && bar.getProgress() <= 50);

        // Lets the server thread send the second half.
        secondHalf.countDown();
        // State 3 is the downloaded state; polling stops as soon as the dialog reaches it.
        for (int i = 0; i < 400 && AppDownloadDialog.getProgress(dialog) != 3; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, AppDownloadDialog.getProgress(dialog));  // downloaded: install offered
        assertEquals(View.VISIBLE, AppDownloadDialog.getDownloadButton(dialog).getVisibility());
        assertEquals("立即安装", AppDownloadDialog.getDownloadButton(dialog).getText().toString());
        // The saved file's name has "tm" inserted before ".apk", unlike the stats path registered
        // above.
        File saved = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(url) + "tm.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // Reaching state 3 has also started the install activity, and its intent must view the
        // saved file as an APK.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(saved.getName()));
    }
}
