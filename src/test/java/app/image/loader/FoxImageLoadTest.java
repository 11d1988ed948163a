/*
 * Serves a 40×20 red PNG from a loopback HttpServer and checks that FoxImageView loads it into its
 * drawable and reports the outcome through its load callback. Setup order matters: the server is
 * bound and started first, its real host and port go into the backend property, and only then is
 * FoxSDK initialised. Each test passes a URL through UrlConfig.resolve, then polls the callback
 * with waitFor. The found path must yield a decoded bitmap and a finish, and the 404 path must
 * yield a failure and no drawable.
 */
package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.imageloader.FoxImageView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.net.client.UrlConfig;

/** The SDK image view loads its picture through app/image/loader from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoxImageLoadTest {
    private HttpServer server;
    private byte[] png;

    @Before
    public void startServer() throws Exception {
        // The fixed 40×20 size lets the test check the decoded dimensions, and the solid red fill
        // lets any inner pixel be checked.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels stay exactly Color.RED and the quality value has
        // no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        png = bytes.toByteArray();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/img/", exchange -> {
            // Only the exact path /img/ad.png is served; any other path under /img/ gets a 404
            // with no body.
            boolean found = exchange.getRequestURI().getPath().equals("/img/ad.png");
            // The loader reads the body through URL.getContent, which on this JVM host hands back a
            // stream for a generic binary type.
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // A length of -1 tells HttpServer that no body follows, while the 200 reply declares
            // the exact PNG size.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            }
            exchange.close();
        });
        server.start();
        // The property is built after start() because the chosen port is known only once the
        // socket is bound.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        FoxSDK.init((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // stop(0) does not wait for open exchanges, and clearing the property keeps later tests
        // from seeing this server's address.
        server.stop(0);
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /**
     * The fields are volatile because a thread other than the test thread may set them while
     * waitFor polls.
     */
    private static class Result implements FoxImageLoaderCalback {
        volatile boolean finished;
        volatile boolean failed;

        @Override
        public void finish() {
            finished = true;
        }

        @Override
        public void failed() {
            failed = true;
        }
    }

    /**
     * The loop stops on either outcome or after 250 rounds of 20 ms (about 5 s) and never fails by
     * itself, so the asserts decide the result. Each round idles the main looper, so work the
     * loader posted to the main thread runs.
     */
    private static void waitFor(Result result) throws InterruptedException {
        for (int i = 0; i < 250 && !result.finished && !result.failed; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsThePictureIntoTheViewAndReportsTheFinish() throws Exception {
        FoxImageView view = new FoxImageView(RuntimeEnvironment.getApplication());
        Result result = new Result();
        view.setLoadCallback(result);

        view.setImageUrl(UrlConfig.resolve(FoxBaseUrl.BASE + "img/ad.png"), 0);
        waitFor(result);

        assertTrue(result.finished);
        // The cast expects the loader to set a BitmapDrawable, and it throws if the view has any
        // other drawable.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // Pixel (5, 5) lies well inside the 40×20 picture.
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void aMissingPictureReportsFailureAndLeavesTheViewEmpty() throws Exception {
        FoxImageView view = new FoxImageView(RuntimeEnvironment.getApplication());
        Result result = new Result();
        view.setLoadCallback(result);

        // This path is not /img/ad.png, so the server answers 404.
        view.setImageUrl(UrlConfig.resolve(FoxBaseUrl.BASE + "img/missing.png"), 0);
        waitFor(result);

        assertTrue(result.failed);
        // Both flags are checked, so that a failure cannot come together with a finish.
        assertFalse(result.finished);
        assertEquals(null, view.getDrawable());
    }
}
