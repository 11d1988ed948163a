/*
 * Web view client for the prize dialog. When the page about:blank finishes loading, it calls
 * OOoć000OOoهć on the dialog. Any SSL error cancels the load instead of going on.
 */
package app.ad.web.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupWebViewClient extends WebViewClient {

    public final PrizeWebDialog popup;

    public PopupWebViewClient(PrizeWebDialog webPopup) {
        super();
        this.popup = webPopup;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (s.equals("about:blank")) {
            popup.OOoć000OOoهć();
        }
        super.onPageFinished(webView, s);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Because the load is cancelled, pages with certificate errors never load.
        handler.cancel();
    }
}
