/*
 * Reward callback whose onRewardClaimed does nothing, for callers that need a
 * RaceActivity.RewardCallback without any reaction.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RaceActivity;

public final class RaceEndListener implements RaceActivity.RewardCallback {
    public RaceEndListener() {
    }

    @Override // com.jalrarix.walke.view.activity.RaceActivity.RewardCallback
    public void onRewardClaimed() {
    }
}
