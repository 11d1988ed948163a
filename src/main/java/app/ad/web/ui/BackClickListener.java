/*
 * Handles the back button of the ad dialog. If the web view can go back, it steps back in its
 * history; otherwise it calls OOoć000OOoهć on the dialog when Ĉ() returns true.
 */
package app.ad.web.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final AdActivityDialog webPopup;

    public BackClickListener(AdActivityDialog webPopup) {
        this.webPopup = webPopup;
    }

    @Override
    public void onClick(View v) {
        if (AdActivityDialog.getWebView(webPopup) != null && AdActivityDialog.getWebView(webPopup).canGoBack()) {
            AdActivityDialog.getWebView(webPopup).goBack();
        } else {
            if (webPopup.Ĉ()) {
                webPopup.OOoć000OOoهć();
            }
        }
    }
}
