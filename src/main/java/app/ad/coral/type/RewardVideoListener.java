/*
 * Receives reward-video callbacks and forwards them to the RewardVideoType that owns the request.
 * loaded builds the CoralAD kept in worker.currentAd, which every later callback reads. Play,
 * click and error events go straight to the worker's handlers. Completion and close are posted as
 * runnables through worker.worker.onAsyncResult and are dropped when that is null.
 */
package app.ad.coral.type;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.core.utils.ClassUtil;
import com.tz.sdk.core.utils.LogUtil;

public class RewardVideoListener implements RewardVideo.RVListener {

    public RewardVideoListener(final RewardVideoType worker, final RewardVideo video) {
        this.worker = worker;
        this.video = video;
    }

    public final RewardVideoType worker;
    public final RewardVideo video;

    @Override
    public void loaded() {
        // Gets the AdDisplayModel held by the video through ClassUtil, then wraps it as the
        // current ad before handleLoaded sees it.
        AdDisplayModel model = ClassUtil.getFieldObjectByClass(video, AdDisplayModel.class);
        worker.currentAd = new CoralAD(model);
        worker.handleLoaded(worker.currentAd);
        // Plays automatically only when autoPlay is set and isInstalled returns false for this ad.
        if (!worker.isInstalled(worker.currentAd) && worker.autoPlay) {
            worker.currentAd.playVideo();
            LogUtil.debug("TZSDK_CoralRewardVideo_playVideo", worker.currentAd.toString(), true);
        }
    }

    @Override
    public void onVideoPlay() {
        worker.handleShow(worker.currentAd);
    }

    @Override
    public void onVideoComplete() {
        // String.valueOf keeps the log call working even if loaded never ran and currentAd is
        // still null.
        LogUtil.debug("TZSDK_CoralRewardVideo_onVideoComplete", String.valueOf(worker.currentAd), true);
        if (worker.worker != null) {
            worker.worker.onAsyncResult(new VideoFinishedRunnable(RewardVideoListener.this), false);
        }
    }

    @Override
    public void onClose() {
        LogUtil.debug("TZSDK_CoralRewardVideo_onClose", String.valueOf(worker.currentAd), true);
        if (worker.worker != null) {
            worker.worker.onAsyncResult(new VideoClosedNotifier(RewardVideoListener.this), false);
        }
    }

    @Override
    public void onClick() {
        worker.handleClick(worker.currentAd);
    }

    @Override
    public void onAdError(ADError adError) {
        worker.handleAdError(adError);
    }
}
