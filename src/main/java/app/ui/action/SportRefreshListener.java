/*
 * When the reward dialog reports done, copies money and point from the cached UserSession profile
 * into the sport activity's sign-in info. The activity is reached through the owning
 * SportDataCallback.
 */
package app.ui.action;

public final class SportRefreshListener implements app.dialog.listeners.ObveVioFragment.DoneCallback {
    @Override
    public void onDone() {
        app.sign.model.SignInInfo signInInfo = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.owner.activity);
        app.sign.model.UserProfile userProfile = app.ads.UserSession.instance.getUserInfo();
        signInInfo.money = userProfile.money;
        app.sign.model.SignInInfo signInInfo2 = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.owner.activity);
        app.sign.model.UserProfile userProfile2 = app.ads.UserSession.instance.getUserInfo();
        signInInfo2.point = userProfile2.point;
    }

    public SportRefreshListener(app.ui.action.SportDataCallback owner) {
        this.owner = owner;
    }

    public final app.ui.action.SportDataCallback owner;
}
