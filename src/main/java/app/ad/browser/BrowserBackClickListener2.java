/*
 * Back-button handler for a browser layout. It goes back in page history when it can, and
 * otherwise forwards the click to the layout's own listener if one is set.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxBrowserLayout;

public class BrowserBackClickListener2 implements View.OnClickListener {
    public final FoxBrowserLayout browserLayout;

    public BrowserBackClickListener2(FoxBrowserLayout browserLayout) {
        this.browserLayout = browserLayout;
    }

    @Override
    public void onClick(View v) {
        if (browserLayout.canGoBack()) {
            browserLayout.goBack();
        } else {
            // When the getter returns null, a click with no history left does nothing.
            if (FoxBrowserLayout.oĀ00000o(browserLayout) != null) {
                FoxBrowserLayout.oĀ00000o(browserLayout).onClick(v);
            }
        }
    }
}
