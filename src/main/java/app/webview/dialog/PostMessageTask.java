/*
 * UI-thread task queued by postMsgToWebview1() that passes the page's message to the fragment's
 * callback under the ONE key, without closing the dialog.
 */
package app.webview.dialog;

import android.text.TextUtils;

public class PostMessageTask implements Runnable {

    public final WebDialogFragment.JsBridge bridge;
    public final String message;

    public PostMessageTask(WebDialogFragment.JsBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        // Nothing is delivered when no callback is set or the message is null or empty.
        if (WebDialogFragment.getCallback(bridge.fragment) != null && !TextUtils.isEmpty(message)) {
            WebDialogFragment.getCallback(bridge.fragment).deliver("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_ONE", message);
        }
    }
}
