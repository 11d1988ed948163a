/*
 * Serving callback for a streamer view. Correct ad data reaches the view through the static
 * oĀ00000o after the base handling, while errors get only the base handling.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxStreamerView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class StreamerServingCallback extends ServingCallback {
    public final FoxStreamerView streamerView;

    public StreamerServingCallback(FoxStreamerView streamerView) {
        this.streamerView = streamerView;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean adData) {
        super.onServingDataCorrect(adData);
        // super runs first, so the base class handles the data before the view does.
        FoxStreamerView.oĀ00000o(streamerView, adData);
    }

    @Override
    public void onServingDataError(int errorCode, String msg) {
        super.onServingDataError(errorCode, msg);
    }
}
