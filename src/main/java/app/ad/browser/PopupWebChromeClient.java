/*
 * Mirrors WebView load progress on the progress bar from PopupActivityDialog.oĀ00000o: the bar is
 * visible while loading and hidden once progress reaches 98.
 */
package app.ad.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mediamain.android.view.PopupActivityDialog;

public class PopupWebChromeClient extends WebChromeClient {
    public final PopupActivityDialog popupDialog;

    public PopupWebChromeClient(PopupActivityDialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Once the bar is GONE this client never updates or shows it again. Example: 50 sets
        // VISIBLE, 98 or 100 sets GONE, and every later call is skipped.
        if (PopupActivityDialog.oĀ00000o(this.popupDialog).getVisibility() != View.GONE) {
            PopupActivityDialog.oĀ00000o(this.popupDialog).setProgress(i);
            if (i >= 0 && i < 98) {
                PopupActivityDialog.oĀ00000o(this.popupDialog).setVisibility(View.VISIBLE);
            }
            if (i >= 98) {
                PopupActivityDialog.oĀ00000o(this.popupDialog).setVisibility(View.GONE);
            }
        }
    }
}
