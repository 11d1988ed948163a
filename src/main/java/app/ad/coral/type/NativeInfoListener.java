/*
 * Adapts AdInfoListener callbacks onto a NativeAdType; NativeAdType.prepareLoad hands this
 * listener to ADScreen.load. Errors, loaded lists, clicks and shows go to the matching handle
 * methods. GDT event codes become a CoralEventTask, which is passed to the worker only when one is
 * set.
 */
package app.ad.coral.type;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public class NativeInfoListener implements AdInfoListener {
    public final NativeAdType nativeType;

    public NativeInfoListener(NativeAdType nativeAdType) {
        nativeType = nativeAdType;
    }

    @Override
    public void onAdError(ADError error) {
        nativeType.handleAdError(error);
    }

    @Override
    public void onAdLoaded(List<AdMetaInfo> list) {
        // Going through handleLoadedList filters out installed ads and gives each kept ad the
        // adInstance and its identity fields.
        nativeType.handleLoadedList(list);
    }

    @Override
    public void onGDTEventStatusChanged(int eventCode) {
        CoralEventTask task = new CoralEventTask(nativeType, eventCode);
        if (nativeType.worker != null)
            nativeType.worker.onAsyncResult(task, false);
    }

    @Override
    public void onAdClick(NativeUnifiedADData unifiedADData, AdMetaInfo info) {
        nativeType.handleNativeClick(unifiedADData, info);
    }

    @Override
    public void onAdShow(AdMetaInfo info) {
        nativeType.handleShowInfo(info);
    }
}
