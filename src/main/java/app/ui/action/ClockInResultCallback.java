package app.ui.action;

import ads.mediation.LoadingDialogHelper;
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
        // Only code "200" dismisses the loading dialog; a null response or any other code leaves
        // it showing.
        if (Objects.equals(response != null ? response.code : null, "200")) {
            LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
            ClockInStatus status = response.data;
            // A 200 response with null data hides loading but binds and shows nothing.
            if (status != null) {
                ClockInActivity.bindClockInStatus(this.activity, status);
                ClockInActivity.showClockInResult(this.activity);
            }
        }
    }
}
