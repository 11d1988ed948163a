/*
 * Turns the image loader's result for a FoxInfoStreamView into listener events. A finished load
 * counts as an ad exposure and a failed load as a load failure. mFoxListener is read on each call,
 * and nothing happens while it is null.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxInfoStreamView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;
import com.mediamain.android.view.interfaces.FoxListener;

public class InfoStreamImageCallback implements FoxImageLoaderCalback {
    public final FoxInfoStreamView view;

    public InfoStreamImageCallback(FoxInfoStreamView view) {
        this.view = view;
    }

    @Override
    public void finish() {
        FoxListener listener = view.mFoxListener;
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void failed() {
        FoxListener listener = view.mFoxListener;
        if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
