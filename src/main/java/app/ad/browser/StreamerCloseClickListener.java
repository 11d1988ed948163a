/*
 * Handles the close button of FoxStreamerView. It calls onCloseClick on mFoxListener and logs it
 * when a listener is set. It then hides the view with GONE either way, so closing works even
 * without a listener.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxStreamerView;
import com.mediamain.android.view.interfaces.FoxListener;

public class StreamerCloseClickListener implements View.OnClickListener {
    public final FoxStreamerView streamerView;

    public StreamerCloseClickListener(FoxStreamerView fStreamerView) {
        this.streamerView = fStreamerView;
    }

    @Override
    public void onClick(View view) {
        FoxListener mFoxListener = this.streamerView.mFoxListener;
        if (mFoxListener != null) {
            mFoxListener.onCloseClick();
            FoxBaseLogUtils.d("FoxStreamerView——>onCloseClick");
        }
        this.streamerView.setVisibility(View.GONE);
    }
}
