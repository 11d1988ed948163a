/*
 * Once the base preparation returns true, builds a native request, stores it in adInstance and
 * loads it for the one adId, with a FeedInfoListener bound to this instance receiving the outcome.
 */
package app.ad.coral.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADNative;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.ArrayList;

public final class NativeAd extends CoralTypeBase<NativeAd, CoralADListener> {
    public NativeAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        // When base preparation fails, nothing is requested and false reaches the caller.
        if (!super.prepareLoad()) {
            return false;
        }

        // 实例化广告请求对象
        ADNative adn = new ADNative();
        adInstance = adn;

        // 请求广告
        adn.load(new FeedInfoListener(this),
                new ArrayList<AdID>() {{
                    add(adId);
                }});

        return true;
    }
}
