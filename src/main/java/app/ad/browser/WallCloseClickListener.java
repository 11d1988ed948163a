/*
 * Close-button handler for a wall ad view. It calls onCloseClick on the listener if one is set,
 * then hides the view with GONE either way.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxWallView;

public class WallCloseClickListener implements View.OnClickListener {

    public final FoxWallView wallView;

    public WallCloseClickListener(FoxWallView wallView) {
        this.wallView = wallView;
    }

    @Override
    public void onClick(View view) {
        if (wallView.mFoxListener != null) {
            wallView.mFoxListener.onCloseClick();
            FoxBaseLogUtils.d("FoxWallView\u2014\u2014>onCloseClick");
        }
        wallView.setVisibility(View.GONE);
    }
}
