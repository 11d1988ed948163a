// Stand-in for the H5 ad SDK (com.mediamain.android) receiver that tells an ad page how its
// downloads go: each state broadcast by IntegrateH5DownloadManager becomes a
// javascript:downloadStatusChange(url, status, progress) call in the page.
package com.mediamain.android.view.webview.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONObject;

public class IntegrateWebViewBroadcast extends BroadcastReceiver {
    public static final String ACTION = "com.mediamain.android.DOWNLOAD_STATUS";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_PROGRESS = "progress";

    private final WebView webView;

    public IntegrateWebViewBroadcast(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (webView == null || intent == null || !ACTION.equals(intent.getAction())) return;
        String url = intent.getStringExtra(EXTRA_URL);
        int status = intent.getIntExtra(EXTRA_STATUS, 0);
        int progress = intent.getIntExtra(EXTRA_PROGRESS, 0);
        webView.loadUrl("javascript:downloadStatusChange(" + JSONObject.quote(url) + "," + status + "," + progress + ")");
    }
}
