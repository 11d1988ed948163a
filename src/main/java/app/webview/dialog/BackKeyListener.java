/*
 * Turns a released back key into one step back in the dialog web view's history; any other key, or
 * a page with no history, is left to the dialog.
 */
package app.webview.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final WebDialogFragment fragment;

    public BackKeyListener(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The web view is null after the fragment's onDestroyView, so it is checked before
            // use.
            if (WebDialogFragment.getWebView(fragment) != null && WebDialogFragment.getWebView(fragment).canGoBack()) {
                WebDialogFragment.getWebView(fragment).goBack();
                return true;
            }
        }
        return false;
    }
}
