/*
 * Handles a doubled-reward response by copying its point and money into the cached UserSession
 * profile and storing it back. It then shows MainActivity's red packet dialog for the same data.
 */
package app.ui.action;

public final class DoubleUserCallback<T> implements rx.functions.Action1<com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail>> {
    @Override
    public final void call(com.jalrarix.walke.base.BaseDataBean<app.sign.model.DoublePointDetail> it) {
        app.sign.model.UserProfile userInfo = app.ads.UserSession.instance.getUserInfo();
        userInfo.point = it.data.point;
        userInfo.money = it.data.money;
        app.ads.UserSession.instance.setUserInfo(userInfo);
        // The doubled amount is what the dialog shows
        app.sign.model.DoublePointDetail doublePointDetail = it.data;
        // The response object itself is changed, so receivePoint 50 becomes 100 before the dialog
        // sees it.
        doublePointDetail.receivePoint = (doublePointDetail.receivePoint * 2);
        com.jalrarix.walke.view.activity.MainActivity mainActivity = this.owner;
        com.jalrarix.walke.view.activity.MainActivity.showGotRedPacketDialogFor(mainActivity, doublePointDetail);
    }

    public DoubleUserCallback(com.jalrarix.walke.view.activity.MainActivity owner) {
        this.owner = owner;
    }

    public final com.jalrarix.walke.view.activity.MainActivity owner;
}
