/*
 * On a request error, posts a GuaGuaLoadTask to the activity's handler to run one second later
 * instead of reporting the error.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

import rx.functions.Action1;

public final class GuaGuaErrorHandler<T> implements Action1<Throwable> {
    public final GuaGuaActivity activity;

    public GuaGuaErrorHandler(GuaGuaActivity guaGuaActivity) {
        this.activity = guaGuaActivity;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
        this.activity.getHandler().postDelayed(new GuaGuaLoadTask(this), 1000L);
    }
}
