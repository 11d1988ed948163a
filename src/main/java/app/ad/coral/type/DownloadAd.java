/*
 * Starts a download-type ad request once the base preparation succeeds, asking for adCount ads for
 * the single adId and reporting results through a NativeAdInfoListener bound to this instance; if
 * base preparation fails, nothing is requested and false is returned.
 */
package app.ad.coral.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.ArrayList;

public final class DownloadAd extends CoralTypeBase<DownloadAd, CoralADListener> {
    public DownloadAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) {
            return false;
        }

        // 构造广告请求
        ADDownLoad load = new ADDownLoad(adCount);
        adInstance = load;

        load.load(context,
                // 注册广告请求回调
                new NativeAdInfoListener(DownloadAd.this),
                // 构造广告请求参数
                new ArrayList<AdID>() {{
                    // The anonymous ArrayList subclass holds exactly one entry, this instance's
                    // adId.
                    add(adId);
                }});

        return true;
    }
}
