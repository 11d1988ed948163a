/*
 * Chrome client that only holds a FloatWebView reference and overrides nothing, so every callback
 * keeps the default WebChromeClient behavior.
 */
package app.ad.browser;

import android.webkit.WebChromeClient;

import com.mediamain.android.view.FloatWebView;

public class FloatWebChromeClient extends WebChromeClient {
    public final FloatWebView floatWebView;

    public FloatWebChromeClient(FloatWebView floatWebView) {
        this.floatWebView = floatWebView;
    }
}
