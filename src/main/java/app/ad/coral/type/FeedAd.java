/*
 * After the base preparation passes, creates a feed request, records it in adInstance, and loads
 * it for the single configured adId, sending results to a FeedAdInfoListener bound to this
 * instance.
 */
package app.ad.coral.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADFeed;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.ArrayList;

public final class FeedAd extends CoralTypeBase<FeedAd, CoralADListener> {
    public FeedAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) {
            return false;
        }

        // 实例化广告请求对象
        ADFeed feed = new ADFeed();
        adInstance = feed;

        // 注册广告请求回调并请求广告
        feed.load(new FeedAdInfoListener(this),
                new ArrayList<AdID>() {{
                    // The request list always holds one ID, this instance's adId.
                    add(adId);
                }}
        );

        return true;
    }
}
