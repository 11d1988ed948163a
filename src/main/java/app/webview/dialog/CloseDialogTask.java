/*
 * UI-thread task queued by the bridge's close() that dismisses the dialog fragment, doing nothing
 * while the fragment is hidden.
 */
package app.webview.dialog;

public class CloseDialogTask implements Runnable {

    public final WebDialogFragment.JsBridge bridge;

    public CloseDialogTask(WebDialogFragment.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.fragment.isHidden()) {
            return;
        }

        // 关闭WebView
        bridge.fragment.dismissAllowingStateLoss();
    }
}
