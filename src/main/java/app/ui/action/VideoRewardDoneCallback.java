/*
 * When the video-reward dialog reports done, copies the cached money and point into the sign-in
 * info of the SportActivity. The owner chain runs from VideoRewardResultCallback through
 * VideoCompleteListener2 to SportRewardClickListener.
 */
package app.ui.action;

public final class VideoRewardDoneCallback implements app.dialog.listeners.ObveVioFragment.DoneCallback {
    @Override
    public void onDone() {
        app.sign.model.SignInInfo signInInfo = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.owner.owner.owner.activity);
        signInInfo.money = app.ads.UserSession.instance.getUserInfo().money;
        app.sign.model.SignInInfo signInInfo2 = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.owner.owner.owner.activity);
        signInInfo2.point = app.ads.UserSession.instance.getUserInfo().point;
    }

    public VideoRewardDoneCallback(app.ui.action.VideoRewardResultCallback owner) {
        this.owner = owner;
    }

    public final app.ui.action.VideoRewardResultCallback owner;
}
