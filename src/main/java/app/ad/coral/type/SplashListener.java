/*
 * Adapts splash SDK callbacks onto the SplashImageCoralType that owns it. Click, exposure, present
 * and error go directly to its handlers, with present reported as loaded and no ad object passed.
 * Tick and dismiss are wrapped in tasks and posted through splash.worker, so they are skipped when
 * that worker is null.
 */
package app.ad.coral.type;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.SplashAdListener;
import com.tz.sdk.core.utils.LogUtil;

public class SplashListener implements SplashAdListener {

    public SplashListener(final SplashImageCoralType splash) {
        this.splash = splash;
    }

    public final SplashImageCoralType splash;

    @Override
    public void onADClicked() {
        splash.handleNativeClick(null, null);
    }

    @Override
    public void onADTick(long l) {
        if (splash.worker != null) {
            // The remaining-time value l travels inside the task to where it is handled.
            splash.worker.onAsyncResult(new SplashTimeTickTask(SplashListener.this, l), false);
        }
    }

    @Override
    public void onADExposure() {
        splash.handleShow(null);
    }

    @Override
    public void onADDismissed() {
        LogUtil.debug("TZSDK_CoralSplashImage_onADDismissed", String.valueOf(splash.currentAd), true);
        if (splash.worker != null) {
            splash.worker.onAsyncResult(new SplashTimeUpTask(SplashListener.this), false);
        }
    }

    @Override
    public void onADPresent() {
        splash.handleLoaded(null);
    }

    @Override
    public void onAdError(ADError adError) {
        splash.handleAdError(adError);
    }
}
