package app.dialog.listeners;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.ContinuityInfo;
import u10c.Oou1010000Oo.u100_2;

/**
 * 功能：消费者回调
 */
public final class UserInfoConsumer2<T> implements u100_2<BaseDataBean<ContinuityInfo>> {
    public final MainFragment owner;

    @Override
    public final void call(BaseDataBean<ContinuityInfo> result) {
        MyApplication.Companion.setLaunchCount(result.data.continuityNumber);
        MainFragment.setUserVisibleHintSeen(this.owner, true);
    }

    public UserInfoConsumer2(MainFragment owner) {
        super();
        this.owner = owner;
    }
}
