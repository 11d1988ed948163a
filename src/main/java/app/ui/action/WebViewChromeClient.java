/*
 * Chrome client for the web view screen that passes each page title it receives to the activity
 * through applyTitle. Progress updates go only to the default implementation.
 */
package app.ui.action;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrarix.walke.view.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // The default handling runs first, then the title string is passed on exactly as received.
        WebViewActivity.applyTitle(this.activity, str);
    }
}
