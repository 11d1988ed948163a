/*
 * Adapts AdInfoListener callbacks onto a NativeAd. Errors, loaded lists, clicks and shows go
 * straight to its handle methods. GDT event status codes are wrapped in a CoralEventTask and
 * passed to its worker.
 */
package app.ad.coral.type;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public class FeedInfoListener implements AdInfoListener {
    public final NativeAd feedType;

    public FeedInfoListener(NativeAd feedType) {
        this.feedType = feedType;
    }

    @Override
    public void onAdError(ADError error) {
        feedType.handleAdError(error);
    }

    @Override
    public void onAdLoaded(List<AdMetaInfo> list) {
        feedType.handleLoadedList(list);
    }

    @Override
    public void onGDTEventStatusChanged(int eventCode) {
        CoralEventTask task = new CoralEventTask(feedType, eventCode);
        // Without a worker, the event code is dropped.
        if (feedType.worker != null)
            feedType.worker.onAsyncResult(task, false);
    }

    @Override
    public void onAdClick(NativeUnifiedADData unifiedADData, AdMetaInfo info) {
        // handleNativeClick uses info first and falls back to unifiedADData.
        feedType.handleNativeClick(unifiedADData, info);
    }

    @Override
    public void onAdShow(AdMetaInfo info) {
        feedType.handleShowInfo(info);
    }
}
