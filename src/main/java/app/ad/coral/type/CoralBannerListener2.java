/*
 * Adapts banner SDK callbacks onto the owning BannerAd. Errors, clicks and shows go straight to
 * its handle methods. Load and close each build a task over this listener and pass it to the
 * banner's worker, if one is set. On close, the stored ad instance is destroyed first when it is
 * an ADBanner.
 */
package app.ad.coral.type;

import android.view.View;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADBanner;
import com.tencent.ep.shanhuad.adpublic.adbuilder.BannerAdListener;
import com.tz.sdk.core.loader.BaseWorker;
import com.tz.sdk.core.utils.LogUtil;

import shanhuAD.b;

public class CoralBannerListener2 implements BannerAdListener {
    public final BannerAd banner;

    public CoralBannerListener2(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onAdError(ADError error) {
        banner.handleAdError(error);
    }

    @Override
    public void onADLoaded(View view) {
        LogUtil.debug("TZSDK_CoralBanner_onADLoaded", view.toString(), true);
        BannerShowTask task = new BannerShowTask(this, view);
        BaseWorker worker = banner.worker;
        if (worker != null) {
            worker.onAsyncResult(task, false);
        }
    }

    @Override
    public void onADClicked() {
        // The banner callback carries no ad data, so both arguments are null and handleNativeClick
        // falls back to an empty CoralAD.
        banner.handleNativeClick(null, null);
    }

    @Override
    public void onADShow() {
        // With null, handleShow builds an empty CoralAD before stamping type and position on it.
        banner.handleShow(null);
    }

    @Override
    public void onClose() {
        b instance = banner.adInstance;
        if (instance != null && instance instanceof ADBanner) {
            ((ADBanner) instance).destroy();
        }
        LogUtil.debug("TZSDK_CoralBanner_onClose", banner.currentAd + "", true);
        BannerClosedRunnable runnable = new BannerClosedRunnable(this);
        BaseWorker worker = banner.worker;
        if (worker != null) {
            worker.onAsyncResult(runnable, false);
        }
    }
}
