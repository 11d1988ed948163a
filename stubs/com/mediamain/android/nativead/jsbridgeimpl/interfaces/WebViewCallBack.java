// Stand-in for the H5 ad SDK (com.mediamain.android) page callback of the native ad web views
// (the app's AdWebViewCallback implements it).
package com.mediamain.android.nativead.jsbridgeimpl.interfaces;

import android.webkit.WebView;

public interface WebViewCallBack {
    void close(int webViewType);

    void onPageFinished(WebView webView, int webViewType);
}
