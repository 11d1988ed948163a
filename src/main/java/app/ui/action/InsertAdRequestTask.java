/*
 * Runnable that requests an insert ad for the activity of its SportRewardClickListener owner, with
 * a fresh InsertAdCloseListener2 as the close callback and an empty final argument.
 */
package app.ui.action;

import app.ads.AdManager;

import com.jalrarix.walke.base.BaseActivity;

import java.util.UUID;

/**
 * 请求插屏广告
 */
public final class InsertAdRequestTask
        implements Runnable {

    public final SportRewardClickListener owner;

    public InsertAdRequestTask(SportRewardClickListener outer) {
        super();
        this.owner = outer;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.owner.activity;
        String uuid = UUID.randomUUID().toString();
        // A new random UUID is stored first, because the next call reads the request id back from
        // the activity.
        baseActivity.setAdNormalInsertRequestId(uuid);

        AdManager.INSTANCE.loadInsertAd(
                String.valueOf(this.owner.activity.getNormalInsertAdId()),
                this.owner.activity.getAdNormalInsertRequestId(),
                this.owner.activity,
                new InsertAdCloseListener2(),
                ""
        );
    }
}
