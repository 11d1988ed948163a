package app.ui.action;

import ads.mediation.LoadingDialogHelper;
import ads.mediation.ToastUtil;
import app.log.AppConfig2;
import app.sign.model.ClockInStatus;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.ClockInActivity;

import java.util.Objects;

import rx.functions.Action1;

/** Handles the clock-in response: hides loading, binds the status and shows the result. */
public final class ClockInResultCallback<T>
        implements Action1<BaseDataBean<ClockInStatus>> {

    /** Holder activity. */
    public final ClockInActivity activity;

    public ClockInResultCallback(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(BaseDataBean<ClockInStatus> response) {
        // Any reply dismisses the loading dialog. A null response or any other code than "200"
        // shows the server's message (a null response the network error).
        LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
        if (Objects.equals(response != null ? response.code : null, "200")) {
            ClockInStatus status = response.data;
            // A 200 response with null data binds and shows nothing.
            if (status != null) {
                ClockInActivity.bindClockInStatus(this.activity, status);
                ClockInActivity.showClockInResult(this.activity);
            }
        } else {
            ToastUtil.show(response != null ? response.msg : AppConfig2.networkError);
        }
    }
}
