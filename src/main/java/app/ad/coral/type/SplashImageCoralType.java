package app.ad.coral.type;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADSplash;
import com.tz.sdk.coral.callback.CoralSplashImageListener;
import com.tz.sdk.core.loader.BaseWorker;

/**
 * Coral splash-image request. It shows in the container given as "splash_image_container_viewgroup",
 * with the skip view given as "splash_image_skip_view"; SplashListener passes the SDK's callbacks on.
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
        Object container = mExtras == null ? null : mExtras.get("splash_image_container_viewgroup");
        Object skipView = mExtras == null ? null : mExtras.get("splash_image_skip_view");

        ADSplash splash = new ADSplash(context, container instanceof ViewGroup ? (ViewGroup) container : null,
                skipView instanceof View ? (View) skipView : null);
        adInstance = splash;

        splash.load(adId, new SplashListener(this));

        return true;
    }
}
