/*
 * Passes video dialog messages into the browser page as JavaScript calls, choosing
 * receiveMsgFromWebview2 or webviewCloseByH5 by key.
 */
package app.ad.browser;

import android.text.TextUtils;

import com.mediamain.android.view.FoxBrowserLayout;

import app.webview.dialog.MessageCallback;

public class VideoDialogMessageListener implements MessageCallback {

    public final BrowserActionRunnable parentHost;

    public VideoDialogMessageListener(BrowserActionRunnable host) {
        this.parentHost = host;
    }

    @Override
    public void deliver(String key, String message) {
        // Reaches the layout through the host's layout.this$0. Nothing happens if Ooā0000Oo gives
        // null or the key is empty or unknown.
        if (FoxBrowserLayout.Ooā0000Oo(parentHost.layout.this$0) != null) {
            if (!TextUtils.isEmpty(key)) {

                if ("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_ONE".equals(key)) {
                    // The message is inserted unchanged as the argument, so it must already be
                    // valid script, such as a quoted string or a JSON object.
                    FoxBrowserLayout.Ooā0000Oo(parentHost.layout.this$0).loadUrl("javascript:receiveMsgFromWebview2(" + message + ")");

                } else if ("KEY_VIDEO_DIALOG_CALLBACK_MESSAGE_TWO".equals(key)) {
                    FoxBrowserLayout.Ooā0000Oo(parentHost.layout.this$0).loadUrl("javascript:webviewCloseByH5(" + message + ")");
                }
            }
        }
    }
}
