package app.ui.action;

import ads.mediation.LoadingDialogHelper;
import ads.mediation.ToastUtil;

/**
 * A failed withdrawal request closes the loading dialog and shows the same account-problem toast as
 * a non-200 reply.
 */
public final class WithdrawErrorAction<T> implements rx.functions.Action1<Throwable> {

    public static final WithdrawErrorAction INSTANCE = new WithdrawErrorAction();

    @Override
    public final void call(Throwable it) {
        LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
        ToastUtil.show("微信账户异常或未实名，请处理后再尝试");
    }

}
