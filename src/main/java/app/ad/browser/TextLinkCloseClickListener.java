/*
 * Hides the FoxTextLinkView with GONE on a close click; no listener is notified.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxTextLinkView;

public class TextLinkCloseClickListener implements View.OnClickListener {
    public final FoxTextLinkView textLinkView;

    public TextLinkCloseClickListener(FoxTextLinkView fTextLinkView) {
        this.textLinkView = fTextLinkView;
    }

    @Override
    public void onClick(View view) {
        this.textLinkView.setVisibility(View.GONE);
    }
}
