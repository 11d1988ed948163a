/*
 * RewardCallback whose onRewardClaimed does nothing, for callers that need a callback but no
 * follow-up.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RaceActivity;

public final class RaceEmptyListener implements RaceActivity.RewardCallback {
    public RaceEmptyListener() {
    }

    @Override // com.jalrarix.walke.view.activity.RaceActivity.RewardCallback
    public void onRewardClaimed() {
    }
}
