/*
 * Handles a sign-in info response for the sport screen: the payload is stored on the activity
 * first, so the motion list rendered next reads the new data.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.SportActivity;

import app.sign.model.SignInInfo;

import rx.functions.Action1;

public final class SportDataConsumer<T> implements Action1<BaseDataBean<SignInInfo>> {
    public final SportActivity activity;

    public SportDataConsumer(SportActivity sportActivity) {
        this.activity = sportActivity;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<SignInInfo> baseDataBean) {
        SportActivity.setObveVioBean(this.activity, baseDataBean.data);
        SportActivity.callRenderMotionList(this.activity);
    }
}
