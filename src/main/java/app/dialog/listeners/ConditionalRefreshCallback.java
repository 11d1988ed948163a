/*
 * Dialog listener that, each time the dialog shows, may ask MainFragment to show its double
 * dialog. It does so only while the fragment is attached, ads are allowed, and the user's free,
 * share and reward counts are all zero.
 */
package app.dialog.listeners;

import app.ads.AdShowConfig;
import app.ads.DialogManager;
import app.ads.UserSession;

/**
 * 条件回调
 * 各计数均为 0 且允许展示广告时，调用 MainFragment 显示弹窗
 */
public final class ConditionalRefreshCallback implements DialogManager.DialogListener {

    public final MainFragment fragment;

    public ConditionalRefreshCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogShow() {
        // Returns before any check on user info, so a detached fragment never gets asked to show a
        // dialog.
        if (fragment.isDetached()) {
            return;
        }
        if (UserSession.instance.getUserInfo().freeCount == 0
                && UserSession.instance.getUserInfo().shareCount == 0
                && AdShowConfig.isShowAd()) {
            if (UserSession.instance.getUserInfo().rewardCount == 0) {
                fragment.showDoubleDialog();
            }
        }
    }


}
