/*
 * Handles a sport reward response. With a body, data and code "200", it hands the data to the
 * result callback and copies money and point into the activity's sign-in info and the cached
 * profile. It then opens the reward dialog with a SportRefreshListener. Any other response shows
 * the server message as a toast.
 */
package app.ui.action;

public final class SportDataCallback<T> implements rx.functions.Action1<com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail>> {
    @Override
    public final void call(com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail> bean) {
        // A code such as "500", or a missing body or data, goes to the toast branch, which passes
        // null when bean itself is null.
        if ((bean != null ? bean.data : null) != null && "200".equals(bean.code)) {
            callback.onResult(bean.data);
            // Sync the returned balance into the sport page and the cached user info
            app.sign.model.SignInInfo signInInfo = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.activity);
            signInInfo.money = bean.data.money;
            app.sign.model.SignInInfo signInInfo2 = com.jalrarix.walke.view.activity.SportActivity.getSignInInfo(this.activity);
            signInInfo2.point = bean.data.point;
            // The cached profile is changed in place; setUserInfo is not called here.
            app.sign.model.UserProfile userProfile = app.ads.UserSession.instance.getUserInfo();
            userProfile.point = bean.data.point;
            app.sign.model.UserProfile userProfile2 = app.ads.UserSession.instance.getUserInfo();
            userProfile2.money = bean.data.money;
            // Passes false where VideoRewardResultCallback passes true to the same method.
            com.jalrarix.walke.view.activity.SportActivity.showObveVioDialog(this.activity, bean.data, false, new app.ui.action.SportRefreshListener(this));
            return;
        } else {
            ads.mediation.ToastUtil.show(bean != null ? bean.msg : null);
            return;
        }
    }

    public SportDataCallback(com.jalrarix.walke.view.activity.SportActivity activity, app.dialog.listeners.ObveVioFragment.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final com.jalrarix.walke.view.activity.SportActivity activity;

    public final app.dialog.listeners.ObveVioFragment.ResultCallback callback;
}
