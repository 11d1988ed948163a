/*
 * Stores the continuity count from the response as the app's launch count, then marks the owner
 * fragment's top task loaded and reloads its top info.
 */
package app.dialog.listeners;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.ContinuityInfo;
import rx.functions.Action1;

/**
 * 功能：消费者回调
 */
public final class UserInfoConsumer2 implements Action1<BaseDataBean<ContinuityInfo>> {
    public final MainFragment owner;

    @Override
    public final void call(BaseDataBean<ContinuityInfo> result) {
        // Expects a non-null result with non-null data; either being null throws here before any
        // state changes.
        MyApplication.Companion.setLaunchCount(result.data.continuityNumber);
        this.owner.setTopTaskLoaded(true);
        // The bubbles are picked from the launch count just read.
        this.owner.loadTopInfo();
    }

    public UserInfoConsumer2(MainFragment owner) {
        super();
        this.owner = owner;
    }
}
