/*
 * UI-thread task queued by closeLoadingWebview() that hides the fragment's background image if it
 * is still visible, the same step DialogWebViewClient takes when a page finishes.
 */
package app.webview.dialog;

import android.view.View;

public class HideLoadingTask implements Runnable {

    public final WebDialogFragment.JsBridge bridge;

    public HideLoadingTask(WebDialogFragment.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (WebDialogFragment.getBackgroundView(bridge.fragment).getVisibility() == View.VISIBLE) {
            WebDialogFragment.getBackgroundView(bridge.fragment).setVisibility(View.GONE);
        }
    }
}
