/*
 * UI-thread task queued by the bridge's closeWebView() that hands the page's message to the
 * callback under the TWO key, then dismisses the dialog.
 */
package app.webview.dialog;

import android.text.TextUtils;

public class CloseWebViewTask implements Runnable {

    public final WebDialogFragment.JsBridge bridge;
    public final String message;

    public CloseWebViewTask(WebDialogFragment.JsBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        // Delivery comes before the hidden check, so the callback gets the message even when no
        // dismiss follows; a null or empty message is dropped.
        if (WebDialogFragment.getCallback(bridge.fragment) != null && !TextUtils.isEmpty(message)) {
            WebDialogFragment.getCallback(bridge.fragment).deliver("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_TWO", message);
        }

        if (bridge.fragment.isHidden()) {
            return;
        }

        // 关闭WebView
        bridge.fragment.dismissAllowingStateLoss();
    }
}
