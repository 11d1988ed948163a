package app.webview.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.webview.broadcast.IntegrateWebViewBroadcast;

import sdk.crash.report.CrashReporter;

/**
 * Link handling and the download broadcast of the ad web views.
 */
public class WebViewUtils {

    /**
     * An http(s) link stays in the web view: with loadInPlace the web view loads it itself
     * (false), otherwise it is loaded here (true). Any other scheme opens the app that takes it.
     */
    public static boolean handleCustomUrl(String url, WebView view, boolean loadInPlace) {
        if (url == null) return true;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (loadInPlace) {
                return false;
            }
            view.loadUrl(url);
            return true;
        }
        try {
            f.oĀ00000o(view.getContext(), Uri.parse(url));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return true;
    }

    /** Registers the receiver that passes download states to the page of webView. */
    public static IntegrateWebViewBroadcast registerBroadcast(WebView webView) {
        IntegrateWebViewBroadcast receiver = new IntegrateWebViewBroadcast(webView);
        try {
            Context ctx = webView.getContext().getApplicationContext();
            ctx.registerReceiver(receiver, new IntentFilter(IntegrateWebViewBroadcast.ACTION));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return receiver;
    }

    public static void unregisterBroadcast(WebView webView, IntegrateWebViewBroadcast receiver) {
        if (receiver == null) return;
        try {
            webView.getContext().getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }
}
