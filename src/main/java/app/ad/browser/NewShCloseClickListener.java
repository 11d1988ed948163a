/*
 * Forwards a close-button click in FoxNewShView to the listener returned by oĀ00000o and logs it.
 * Without a listener the click does nothing, and the view is never hidden here.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxNewShView;

public class NewShCloseClickListener implements View.OnClickListener {
    public final FoxNewShView newShView;

    public NewShCloseClickListener(FoxNewShView fNewShView) {
        this.newShView = fNewShView;
    }

    @Override
    public void onClick(View view) {
        if (FoxNewShView.oĀ00000o(this.newShView) != null) {
            FoxNewShView.oĀ00000o(this.newShView).onCloseClick();
            FoxBaseLogUtils.d("FoxNewShView——>onCloseClick");
        }
    }
}
