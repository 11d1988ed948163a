/*
 * Handles the new-user reward response for MainActivity by choosing which dialog to show from the
 * returned detail.
 */
package app.ui.action;

import app.sign.model.DoublePointDetail;
import app.ads.AdShowConfig;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.MainActivity;

import java.util.Objects;

import rx.functions.Action1;

public final class NewUserResponseAction<T>
        implements Action1<BaseDataBean<DoublePointDetail>> {

    public final MainActivity wrapper;

    public NewUserResponseAction(MainActivity outer) {
        super();
        this.wrapper = outer;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> it) {
        // Returns without showing anything when the response is null, its code is not the string
        // "200", or its data is null.
        if (!Objects.equals(it != null ? it.code : null, "200") || it.data == null) {
            return;
        }

        DoublePointDetail detailBean = it.data;
        // The double dialog needs accessDoublePoint to be exactly 1 and ads to be enabled; for
        // example, a value of 0, or ads turned off, gives the red-packet dialog.
        if (detailBean.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
            MainActivity.showGotRedPacketDialogFor(this.wrapper, it.data);
        } else {
            MainActivity outer = this.wrapper;
            DoublePointDetail data = it.data;
            MainActivity.showDoubleNewUserDialogFor(outer, data);
        }
    }
}
