/*
 * Click listener that hides the info stream view with GONE, so it stops taking layout space. It
 * does not remove the view or notify any listener.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxInfoStreamView;

public class InfoStreamCloseListener implements View.OnClickListener {
    public final FoxInfoStreamView infoStreamView;

    public InfoStreamCloseListener(FoxInfoStreamView infoStreamView) {
        this.infoStreamView = infoStreamView;
    }

    @Override
    public void onClick(View v) {

        infoStreamView.setVisibility(View.GONE);
    }
}
