/*
 * Video ad callback for LuckyWheelFragment. On completion it stores 1 under the fragment's luck
 * key, sets the quota's remaining number to 1, and shows that count without an icon. Closing uses
 * the interface default; showing does nothing.
 */
package app.dialog.listeners;

import android.content.Context;
import android.widget.TextView;

import app.ad.callback.VideoAdCallback;
import app.sign.model.DailyQuota;
import ads.mediation.PrefsHelper;

/**
 * 视频播放完成回调：记录次数并更新剩余次数显示
 */
public final class VideoCompleteCallback implements VideoAdCallback {

    public final LuckyWheelFragment fragment;

    public VideoCompleteCallback(LuckyWheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoComplete() {
        // Cleared before the null checks, so a missing quota or context still lets
        // WheelClickListener accept the next tap.
        fragment.setRequesting(false);
        DailyQuota state = fragment.getLuckState();
        if (state != null) {
            Context context = fragment.getContext();
            if (context != null) {
                PrefsHelper.INSTANCE.putInt(context, fragment.getLuckKey(), 1);
                state.remainNumber = 1;
                TextView numView = fragment.getLuckNumView();
                numView.setText("剩余" + state.remainNumber + "次");
                numView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void onAdClosed() {
        VideoAdCallback.DefaultImpls.onAdClosed(this);
    }

    @Override
    public void onAdShown() {}

}
