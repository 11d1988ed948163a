/*
 * Implements the SDK's AdInfoListener by passing each of its five callbacks to the matching handle
 * method of the CoralTypeBase it was built with. It keeps no state of its own and checks nothing,
 * so all filtering of errors, lists and events happens in that type.
 */
package app.ad.coral.type;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

/**
 * Passes the events of a feed or card ad request to its type.
 */
public class FeedAdInfoListener implements AdInfoListener {
    public final CoralTypeBase<?, ?> feedAd;

    public FeedAdInfoListener(CoralTypeBase<?, ?> feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onAdError(ADError error) {
        feedAd.handleAdError(error);
    }

    @Override
    public void onAdLoaded(List<AdMetaInfo> list) {
        feedAd.handleLoadedList(list);
    }

    @Override
    public void onGDTEventStatusChanged(int eventCode) {
        // The raw status code is passed on as it is. Which codes count as errors is decided in
        // handleErrorCode.
        feedAd.handleErrorCode(eventCode);
    }

    @Override
    public void onAdClick(NativeUnifiedADData unifiedADData, AdMetaInfo info) {
        feedAd.handleNativeClick(unifiedADData, info);
    }

    @Override
    public void onAdShow(AdMetaInfo info) {
        feedAd.handleShowInfo(info);
    }
}
