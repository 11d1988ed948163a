/*
 * On a rewarded-video result, updates the cached point and money and stops the countdown of the
 * owning SportRewardClickListener. It cancels the timer task and Timer, dismisses its dialog, then
 * reopens the reward dialog with the new totals. A null response or missing data returns before
 * anything changes.
 */
package app.ui.action;

public final class VideoRewardResultCallback<T> implements rx.functions.Action1<com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail>> {
    @Override
    public final void call(com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail> it) {
        if (it == null || it.data == null) {
            return;
        }
        app.sign.model.UserProfile userInfo = app.ads.UserSession.instance.getUserInfo();
        userInfo.point = ((app.sign.model.DoublePointDetail) it.data).point;
        app.sign.model.UserProfile userInfo2 = app.ads.UserSession.instance.getUserInfo();
        userInfo2.money = ((app.sign.model.DoublePointDetail) it.data).money;
        // setUserInfo is given the same profile just edited, storing the new values back through
        // the session.
        app.ads.UserSession session = app.ads.UserSession.instance;
        app.sign.model.UserProfile userInfo3 = session.getUserInfo();
        session.setUserInfo(userInfo3);
        // Stop the countdown and close the reward dialog
        this.owner.onVideoStart();
        if (this.owner.owner.timerTask != null) {
            this.owner.owner.timerTask.cancel();
        }
        // A null timer in timerRef.element is skipped rather than cancelled.
        java.util.Timer timer = (java.util.Timer) this.owner.owner.timerRef.element;
        if (timer != null) {
            timer.cancel();
        }
        android.app.Dialog dialog = this.owner.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        app.ui.action.SportRewardClickListener listener = this.owner.owner;
        app.sign.model.DoublePointDetail detail = listener.doublePointDetail;
        // The listener's own detail object is reused for the dialog, with accessDoublePoint set to
        // -1 and the returned point and money copied in.
        detail.accessDoublePoint = -1;
        detail.point = ((app.sign.model.DoublePointDetail) it.data).point;
        detail.money = ((app.sign.model.DoublePointDetail) it.data).money;
        // Passes true, and a VideoRewardDoneCallback syncs the sign-in info once the dialog
        // finishes.
        com.jalrarix.walke.view.activity.SportActivity.showObveVioDialog(listener.activity, detail, true, new app.ui.action.VideoRewardDoneCallback(this));
    }

    public VideoRewardResultCallback(app.ui.action.VideoCompleteListener2 owner) {
        this.owner = owner;
    }

    public final app.ui.action.VideoCompleteListener2 owner;
}
