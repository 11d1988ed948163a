/*
 * Image-load results for a streamer ad view. A failure only notifies the listener. A finish shows
 * the view when oĀ00000o is non-null; then, if Ā is non-null, it passes 0 to the view and fires
 * onReceiveAd before onAdExposure.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxStreamerView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

public class StreamerImageLoadCallback implements FoxImageLoaderCalback {
    public final FoxStreamerView streamerView;

    public StreamerImageLoadCallback(FoxStreamerView streamerView) {
        this.streamerView = streamerView;
    }

    @Override
    public void failed() {
        // With no listener set, a failure is silent and not logged.
        if (streamerView.mFoxListener != null) {
            streamerView.mFoxListener.onLoadFailed();
            FoxBaseLogUtils.d("FoxStreamerView\u2014\u2014>onLoadFailed");
        }
    }

    @Override
    public void finish() {

        if (FoxStreamerView.oĀ00000o(streamerView) != null) {
            streamerView.setVisibility(View.VISIBLE);
        }
        // Showing the view and firing the callbacks use separate checks, so the view can appear
        // with no callback when Ā returns null.
        if(FoxStreamerView.Ā(streamerView)!=null){
            FoxStreamerView.oĀ00000o(streamerView, 0);

            if (streamerView.mFoxListener != null) {
                streamerView.mFoxListener.onReceiveAd();
                streamerView.mFoxListener.onAdExposure();

                FoxBaseLogUtils.d("FoxStreamerView\u2014\u2014>onReceiveAd");
                FoxBaseLogUtils.d("FoxStreamerView\u2014\u2014>onAdExposure");
            }
        }
    }
}
