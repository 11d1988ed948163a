/*
 * RxJava success handler for a sign-in info request. A non-null response with code "200" and data
 * goes to the listener's setCallback; a null response, another code or missing data calls onFinish
 * instead.
 */
package app.obvevio.request;

import kotlin.jvm.internal.Intrinsics;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.SignInInfo;
import app.game.ui.callback.ActionListener;

public final class DataCallback<T> implements rx.functions.Action1<BaseDataBean<SignInInfo>> {
    public final ActionListener callback;

    public DataCallback(ActionListener actionListener) {
        this.callback = actionListener;
    }

    @Override
    public final void call(BaseDataBean<SignInInfo> baseDataBean) {
        if (baseDataBean == null || !Intrinsics.areEqual(baseDataBean.code, "200") || baseDataBean.data == null) {
            this.callback.onFinish();
        } else {
            this.callback.setCallback(baseDataBean.data);
        }
    }
}
