/*
 * Drives an H5 ad page's JS bridge without a real script. Each test builds an Ad on a
 * FragmentActivity for slot 4242 and user u1 and keeps its activity web view. pageCalls invokes
 * the bridge's send method by reflection, as the page's script would, and then runs the main
 * looper. Replies are observed as the javascript: URLs the app loads into the view, which
 * lastScript reads back from the shadow. No server listens on the configured backend, so only the
 * loaded URLs and the parsed replies are checked.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.AdWebView;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.view.base.FoxSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.net.client.UrlConfig;

/**
 * An H5 ad page talks to the app through the JS bridge that AdWebViewClient has JsBridgeInjector
 * register; the app calls the page's handlers back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageJsBridgeTest {
    private AdWebView page;
    private Ad ad;

    @Before
    public void showAd() {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://localhost:8080");
        FoxSDK.init((Application) RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ad = new Ad(activity);
        // Slot 4242 and user u1 reappear in the page URL asserted first and in the info that
        // onPageFinished sends.
        ad.loadAd(4242, "u1", true);
        page = ad.getActivityWebView();
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** What the page's script does: WebViewJavascriptBridgeNative.send(handler, data, callbackId). */
    private void pageCalls(String handler, String data, String callbackId) throws Exception {
        // The object registered under BaseJsBridgeWebView.JS_INTERFACE is the same object the page
        // script would reach.
        Object bridge = shadowOf(page).getJavascriptInterface(BaseJsBridgeWebView.JS_INTERFACE);
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the reflective call go through even if the bridge class itself is not
        // public.
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        // Handlers may post their replies to the main looper, so it is idled before lastScript
        // reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastScript() {
        // The last loadUrl argument covers both the page address and any javascript: reply script.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void getInfoAnswersThePageWithTheDevice() throws Exception {
        // Before any call the last loaded URL is still the ad page, built from the backend
        // property, slot and user.
        assertEquals("http://localhost:8080/activity/index?id=4242&slotId=4242&userId=u1", lastScript());

        pageCalls("getInfo", "{\"data\":{}}", "cb_1");

        String script = lastScript();
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleResponse(\"cb_1\","));
        // Takes the text after the first comma (the callback id has none) up to the closing
        // parenthesis. That text is a JSON string literal such as "{…}".
        String answer = script.substring(script.indexOf(",") + 1, script.length() - 1);
        // Wrapping the literal as the value of key a lets JSONObject unescape it, and the
        // unescaped text is then parsed as the info object.
        JSONObject info = new JSONObject(new JSONObject("{\"a\":" + answer + "}").getString("a"));
        assertEquals("3.1.1.1", info.getString("sdkVersion"));
        assertTrue(info.has("androidId"));
    }

    @Test
    public void modalShowOpensTheRewardPopupAndAnswersClose() throws Exception {
        assertFalse(ad.getRewardDialog().Ĉ());

        pageCalls("modalShow", "{\"data\":{}}", "cb_2");

        assertTrue(ad.getRewardDialog().Ĉ());
        // The reply to cb_2 is the plain string close.
        assertEquals("javascript:WebViewJavascriptBridge._handleResponse(\"cb_2\",\"close\")", lastScript());
    }

    @Test
    public void aFinishedPageReceivesTheAdInfoThroughFunctionInJs() throws Exception {
        // Calling the registered client's onPageFinished directly stands in for the page finishing
        // its load.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, "http://localhost:8080/activity/index?id=4242&slotId=4242&userId=u1");

        String script = lastScript();
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        // The message object sits between the first '(' and the final ')'.
        JSONObject message = new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
        assertEquals("functionInJs", message.getString("handlerName"));
        // The data field is itself a JSON string and needs a second parse.
        JSONObject info = new JSONObject(message.getString("data"));
        assertEquals("4242", info.getString("slotId"));
        assertEquals("u1", info.getString("userId"));
        assertEquals("pop", info.getString("type"));
        // The activity host is scheme and host only.
        assertEquals("http://localhost/", ad.getActivityHost());
    }

    @Test
    public void aCallWithoutDataReachesThePagesErrorHandler() throws Exception {
        // Data that is not JSON produces an error message with code -200 for the page's error
        // handler, not a response to cb_3.
        pageCalls("getInfo", "not json", "cb_3");

        String script = lastScript();
        JSONObject message = new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
        assertEquals("error", message.getString("handlerName"));
        assertEquals(-200, new JSONObject(message.getString("data")).getInt("code"));
    }
}
