/*
 * Implements the SDK's AdInfoListener for app-download requests by passing each of its five
 * callbacks to the matching handle method of its DownloadAd. It holds only that reference and
 * checks nothing, so every decision about errors, loaded lists, clicks and shows is made in
 * DownloadAd.
 */
package app.ad.coral.type;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

/**
 * Passes the events of an app-download ad request to its DownloadAd.
 */
public class NativeAdInfoListener implements AdInfoListener {
    public final DownloadAd downloadAd;

    public NativeAdInfoListener(DownloadAd downloadAd) {
        this.downloadAd = downloadAd;
    }

    @Override
    public void onAdError(ADError error) {
        downloadAd.handleAdError(error);
    }

    @Override
    public void onAdLoaded(List<AdMetaInfo> list) {
        downloadAd.handleLoadedList(list);
    }

    @Override
    public void onGDTEventStatusChanged(int eventCode) {
        // The raw status code is passed on as it is. Which codes count as errors is decided in
        // handleErrorCode.
        downloadAd.handleErrorCode(eventCode);
    }

    @Override
    public void onAdClick(NativeUnifiedADData unifiedADData, AdMetaInfo info) {
        downloadAd.handleNativeClick(unifiedADData, info);
    }

    @Override
    public void onAdShow(AdMetaInfo info) {
        downloadAd.handleShowInfo(info);
    }
}
