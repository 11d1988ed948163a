/*
 * Handles back-button clicks for PrizeWebDialog. While the WebView has history it goes back one
 * page; otherwise it calls OOoć000OOoهć on the dialog, then blanks the page and clears its
 * history.
 */
package app.ad.web.ui;

import android.view.View;

public class BackButtonListener implements View.OnClickListener {
    public final PrizeWebDialog dialog;

    public BackButtonListener(PrizeWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.webView.canGoBack()) {
            PrizeWebDialog.goBack(dialog);
        } else {
            dialog.OOoć000OOoهć();
            dialog.webView.loadUrl("about:blank");
            dialog.webView.clearHistory();
        }
    }
}
