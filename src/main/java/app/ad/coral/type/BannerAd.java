/*
 * Validates banner-specific settings and then starts a banner load. checkParams runs the base
 * checks first, requires an Activity context, and reads an optional container view and refresh
 * interval from mExtras. prepareLoad then uses refreshTime to build the banner and hands results
 * to a CoralBannerListener2 bound to this instance.
 */
package app.ad.coral.type;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADBanner;
import com.tz.sdk.coral.callback.CoralBannerListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.Objects;

public final class BannerAd extends CoralTypeBase<BannerAd, CoralBannerListener> {
    public ViewGroup bannerContainer;
    public int refreshTime = 30; // Banner广告刷新间隔时间(秒),取值30~120或0

    public BannerAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean checkParams() {
        if (!super.checkParams()) {
            return false;
        }

        // Needed because prepareLoad casts context to Activity.
        if (!(context instanceof Activity)) {
            handleError(302);
            return false;
        }

        if (mExtras != null && mExtras.containsKey("banner_container_viewgroup")) {
            try {
                // requireNonNull makes a key mapped to null fail with 310, just like a value that
                // is not a ViewGroup.
                bannerContainer = (ViewGroup) Objects.requireNonNull(mExtras.get("banner_container_viewgroup"));
            } catch (NullPointerException | ClassCastException e) {
                e.printStackTrace();
                handleError(310);
                return false;
            }
        }

        if (mExtras != null && mExtras.containsKey("banner_refresh_time")) {
            try {
                refreshTime = (Integer) Objects.requireNonNull(mExtras.get("banner_refresh_time"));
                // Accepted values are 0 or 30 through 120; for example 15 or 121 fail with 312,
                // while 0 and 60 pass.
                if (refreshTime < 30 || refreshTime > 120) {
                    if (refreshTime != 0) {
                        handleError(312);
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException e) {
                e.printStackTrace();
                handleError(311);
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) {
            return false;
        }

        ADBanner banner = new ADBanner((Activity) context, refreshTime);
        // Assigned before load starts, so it is already set by the time any callback runs.
        adInstance = banner;

        banner.load(adId, new CoralBannerListener2(this));

        return true;
    }
}
