/*
 * Opens WebDialogFragment on an activity and has its JS bridge start an APK download. A 64 KiB
 * patterned body is served from a loopback HttpServer whose address goes into the backend
 * property. The test polls IntegrateH5DownloadManager until the URL's status is completed, then
 * checks progress 100 and a byte-for-byte copy on disk. Setup order matters: the server starts
 * before the property is set and before FoxSDK is initialised.
 */
package app.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.view.base.FoxSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import app.net.client.UrlConfig;
import app.webview.dialog.WebDialogFragment;

/** The video/H5 dialog's page starts an APK download through the dialog's download bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebDialogDownloadTest {
    private HttpServer server;
    private final byte[] apk = new byte[64 * 1024];

    @Before
    public void setUp() throws Exception {
        // The cast keeps the low 8 bits of i*31, giving a varied pattern, so a truncated or
        // shifted copy fails the byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler ignores the path, so every request under /apk/ gets the same 200 body.
        server.createContext("/apk/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            exchange.close();
        });
        server.start();
        // The property is set after start() because the port is known only once the socket is
        // bound.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        FoxSDK.init((Application) RuntimeEnvironment.getApplication());
        app.download.FileProviderRoots.forget();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    @Test
    public void thePagesDownloadCallFetchesTheApk() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_URL", UrlConfig.resolve("https://sdk.fox.example/video/index.html"));
        WebDialogFragment dialog = WebDialogFragment.newInstance(args);
        dialog.showDialog(activity.getSupportFragmentManager(), "video");
        // Idling runs the fragment transaction, so the dialog and its jsBridge are set up before
        // the download call.
        shadowOf(Looper.getMainLooper()).idle();

        String apkUrl = UrlConfig.resolve("https://sdk.fox.example/apk/game.apk");
        // The call goes through the dialog's own bridge, on the same path the page script would
        // use.
        dialog.jsBridge.defaultDownload(apkUrl, "game", "com.example.game", "application/vnd.android.package-archive");
        IntegrateH5DownloadManager downloads = IntegrateH5DownloadManager.getInstance();
        // The loop polls up to 500 times at 20 ms (about 10 s), idling the main looper so posted
        // download work can finish.
        for (int i = 0; i < 500 && downloads.getDownloadStatus(apkUrl, "", "") != IntegrateH5DownloadManager.STATUS_COMPLETED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(IntegrateH5DownloadManager.STATUS_COMPLETED, downloads.getDownloadStatus(apkUrl, "", ""));
        assertEquals(100, dialog.jsBridge.getProgress(apkUrl, "", ""));
        assertTrue(downloads.fileFor(apkUrl).exists());
        // Reading the file back and comparing it to the served array shows that the whole body
        // arrived in order.
        assertArrayEquals(apk, Files.readAllBytes(downloads.fileFor(apkUrl).toPath()));
    }
}
