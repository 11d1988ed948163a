/*
 * Reward video callback for the sport screen. When the video completes, it posts the owning
 * listener's clock-in type to /point/receiveSportPoint, and MotionProgressRefresher handles the
 * reply. Start uses the interface default, and close does nothing.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SportActivity;

import java.util.HashMap;

import app.ad.callback.VideoAdCallback;

public final class SportVideoCallback implements VideoAdCallback {

    public final SportPointClickListener owner;

    @Override
    public void onVideoStart() {
        VideoAdCallback.DefaultImpls.onVideoStart(this);
    }

    @Override
    public void onVideoComplete() {
        HashMap params = new HashMap<>();
        params.put("type", String.valueOf(owner.clockIn.type));
        SportActivity.callPostRequest(
                owner.activity,
                "/point/receiveSportPoint",
                params,
                new MotionProgressRefresher(this)
        );
    }

    @Override
    public void onVideoClose() {
    }

    public SportVideoCallback(SportPointClickListener owner) {
        this.owner = owner;
    }

}
