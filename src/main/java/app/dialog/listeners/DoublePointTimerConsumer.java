/*
 * Handles the double-points timer response: a successful one replaces the timer state that
 * MainFragment shares, and a started timer is announced with a toast.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.Objects;

import app.sign.model.DoublePointTimer;
import ads.mediation.ToastUtil;
import rx.functions.Action1;

/**
 * 功能：消费者回调
 */
public final class DoublePointTimerConsumer implements Action1<BaseDataBean<DoublePointTimer>> {
    public static final DoublePointTimerConsumer INSTANCE = new DoublePointTimerConsumer();

    @Override
    public final void call(BaseDataBean<DoublePointTimer> mDoublePointTimer) {
        DoublePointTimer timer = mDoublePointTimer != null ? mDoublePointTimer.data : null;
        if (timer != null) {
            // Objects.equals lets a null code fail the check; any response other than code "200"
            // leaves the previously stored timer untouched.
            if (Objects.equals(mDoublePointTimer.code, "200")) {
                MainFragment.Companion.setDoublePointTimer(mDoublePointTimer.data);
                // Only a value of 1 shows the toast; the timer is stored either way.
                if (mDoublePointTimer.data.startDoublePoint == 1) {
                    ToastUtil.showToast("开启双倍模式");
                }
            }

        }
    }

    public DoublePointTimerConsumer() {
        super();
    }
}
