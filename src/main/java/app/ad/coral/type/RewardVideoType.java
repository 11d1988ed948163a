/*
 * Sets up a reward video request. checkParams adds the "video_auto_play" extra on top of the base
 * checks. prepareLoad creates a RewardVideo, stores it as adInstance and loads it with a
 * RewardVideoListener for the context and adId.
 */
package app.ad.coral.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tz.sdk.coral.callback.CoralVideoListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.Objects;

public final class RewardVideoType extends CoralTypeBase<RewardVideoType, CoralVideoListener> {
    /**
     * Stays true unless the "video_auto_play" extra holds a Boolean false.
     */
    public boolean autoPlay = true;

    public RewardVideoType(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean checkParams() {
        // When the base check fails it has already reported its error, so no second error is
        // raised here.
        if (!super.checkParams()) return false;
        if (mExtras != null && mExtras.containsKey("video_auto_play")) {
            try {
                autoPlay = (Boolean) Objects.requireNonNull(mExtras.get("video_auto_play"));
            } catch (NullPointerException | ClassCastException e) {
                e.printStackTrace();
                // A null or non-Boolean value reports code 309 and stops the load.
                handleError(309);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) return false;
        RewardVideo video = new RewardVideo();
        adInstance = video;
        video.load(new RewardVideoListener(this, video), context, adId);
        return true;
    }
}
