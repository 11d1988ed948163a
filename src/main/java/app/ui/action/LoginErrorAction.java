/*
 * Rx error callback for login that ignores the Throwable and shows a toast saying login failed and
 * to retry later.
 */
package app.ui.action;

import ads.mediation.ToastUtil;

public final class LoginErrorAction<T> implements rx.functions.Action1<Throwable> {

    public static final LoginErrorAction INSTANCE = new LoginErrorAction();

    @Override
    public final void call(Throwable it) {
        ToastUtil.show("登录失败稍后重试");
    }


}
