/*
 * Video ad callback for claiming sport points. When the video completes, it sends the point info's
 * type as a string parameter to /point/receiveSportPoint through the fragment and hands the reply
 * to a MotionProgressCallback built around this listener.
 */
package app.dialog.listeners;

import java.util.HashMap;

import app.ad.callback.VideoAdCallback;

/**
 * 运动积分领取回调——视频播放完成后以 type 请求 /point/receiveSportPoint。
 */
public final class ReceiveSportPointListener implements VideoAdCallback {

    public final SportPointClickListener holder;

    public ReceiveSportPointListener(SportPointClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoComplete() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(holder.pointInfo.type));
        holder.fragment.requestEarnData("/point/receiveSportPoint", params, new MotionProgressCallback(this));
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
