// Stand-in for the JS bridge the H5 ad SDK (com.mediamain.android) embeds: the client of a bridge
// web view. The bridge itself is a JavaScript interface (BaseJsBridgeWebView), so no URL needs
// to be taken over here.
package com.mediamain.android.nativead.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;

public class BridgeWebViewClient extends WebViewClient {
    protected final BaseJsBridgeWebView webView;

    public BridgeWebViewClient(BaseJsBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
