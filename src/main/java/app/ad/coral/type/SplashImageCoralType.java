package app.ad.coral.type;

import android.content.Context;

import com.tz.sdk.coral.callback.CoralSplashImageListener;
import com.tz.sdk.core.loader.BaseWorker;

/**
 * Coral splash-image request. The ad SDK in this build serves no splash images, so a prepared
 * request reports the type as unsupported (301).
 */
public final class SplashImageCoralType extends CoralTypeBase<SplashImageCoralType, CoralSplashImageListener> {
    public SplashImageCoralType(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) {
            return false;
        }
        handleError(301);
        return false;
    }
}
