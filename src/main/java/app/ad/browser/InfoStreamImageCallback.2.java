package app.ad.browser;

import com.mediamain.android.view.FoxInfoStreamView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;
import com.mediamain.android.view.interfaces.FoxListener;

/**
 * Relays image-load results to the info-stream view's listener. With no listener set, both
 * outcomes are dropped.
 */
public class InfoStreamImageCallback implements FoxImageLoaderCalback {
    public final FoxInfoStreamView infoStreamView;

    public InfoStreamImageCallback(FoxInfoStreamView infoStreamView) {
        this.infoStreamView = infoStreamView;
    }

    /**
     * A finished image load counts as an ad exposure.
     */
    @Override
    public void finish() {
        FoxListener mFoxListener = this.infoStreamView.mFoxListener;
        if (mFoxListener != null) {
            mFoxListener.onAdExposure();
        }
    }

    @Override
    public void failed() {
        FoxListener mFoxListener = this.infoStreamView.mFoxListener;
        if (mFoxListener != null) {
            mFoxListener.onLoadFailed();
        }
    }
}
