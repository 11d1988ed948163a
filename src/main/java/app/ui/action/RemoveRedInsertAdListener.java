/*
 * Interstitial-ad listener for RemoveRedActivity that ignores the show event and, once the ad
 * closes, makes the activity request the user info again.
 */
package app.ui.action;

import app.ad.callback.InsertAdListener;
import com.jalrarix.walke.view.activity.RemoveRedActivity;

/**
 * RemoveRedInsertAdListener：插屏广告关闭后重新请求用户信息。
 */
public final class RemoveRedInsertAdListener implements InsertAdListener {
    public final RemoveRedActivity activity;

    @Override
    public void onAdShow() {
    }

    @Override
    public void onInsertClose() {
        this.activity.requestUserInfo();
    }

    public RemoveRedInsertAdListener(RemoveRedActivity activity) {
        this.activity = activity;
    }
}
