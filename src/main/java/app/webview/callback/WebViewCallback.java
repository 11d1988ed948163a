package app.webview.callback;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One object for a web view's client and chrome client (FoxBaseSdkWebView installs both): a new
 * navigation goes to onUrlLoading and then shouldOverrideUrl; page start, finish and progress are
 * passed on, and a finish at full progress also goes to onPageLoadFinished.
 */
public class WebViewCallback {

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            onUrlLoading(view, url);
            return shouldOverrideUrl(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WebViewCallback.this.onPageStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebViewCallback.this.onPageFinished(view, url);
            if (view.getProgress() >= 100) {
                onPageLoadFinished(view, url);
            }
        }
    };

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebViewCallback.this.onProgressChanged(view, newProgress);
        }
    };

    /** True when the app handled the URL and the web view must not load it. */
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public void onUrlLoading(WebView view, String url) {
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onPageLoadFinished(WebView view, String url) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
