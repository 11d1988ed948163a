/*
 * Web view callbacks for the dialog: URL loads go through WebViewUtils.handleCustomUrl, and a
 * finished page hides the fragment's background image.
 */
package app.webview.dialog;

import android.view.View;
import android.webkit.WebView;

import app.webview.callback.WebViewCallback;
import app.webview.util.WebViewUtils;

public class DialogWebViewClient extends WebViewCallback {

    public final WebDialogFragment fragment;

    public DialogWebViewClient(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return WebViewUtils.handleCustomUrl(url, view, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // HideLoadingTask hides the same view when the page calls closeLoadingWebview, so
        // whichever comes first hides it and the other finds it already GONE.
        if (WebDialogFragment.getBackgroundView(fragment).getVisibility() == View.VISIBLE) {
            WebDialogFragment.getBackgroundView(fragment).setVisibility(View.GONE);
        }
    }
}
