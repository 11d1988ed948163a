/*
 * Handles a back-button click in a FoxBrowserLayout. It acts only when the layout's Ā accessor
 * yields a FoxActivity: it first reports the current page URL with code 43, then calls that
 * activity's Ā method.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.FoxBrowserLayout;

public class BrowserBackClickListener implements View.OnClickListener {
    public final FoxBrowserLayout browserLayout;

    public BrowserBackClickListener(FoxBrowserLayout fBrowserLayout) {
        this.browserLayout = fBrowserLayout;
    }

    @Override
    public void onClick(View view) {
        if (FoxBrowserLayout.Ā(this.browserLayout) != null && (FoxBrowserLayout.Ā(this.browserLayout) instanceof FoxActivity)) {
            FoxBrowserLayout fBrowserLayout = this.browserLayout;
            // When Ooā0000Oo returns null, the URL becomes an empty string, so the report call
            // never gets a null URL. The report runs before the activity's Ā call below.
            FoxBrowserLayout.oĀ00000o(fBrowserLayout, FoxBrowserLayout.Ooā0000Oo(fBrowserLayout) != null ? FoxBrowserLayout.Ooā0000Oo(this.browserLayout).getUrl() : "", 43);
            ((FoxActivity) FoxBrowserLayout.Ā(this.browserLayout)).Ā();
        }
    }
}
