/*
 * Requests a normal insert ad for the activity held by a sport dialog click listener, tagging each
 * request with a fresh random id.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseActivity;

import java.util.UUID;

import app.ads.AdManager;

public final class InsertAdRequestRunnable implements Runnable {
    public final SportDialogClickListener holder;

    public InsertAdRequestRunnable(SportDialogClickListener sportDialogClickListener) {
        this.holder = sportDialogClickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity baseActivity = this.holder.activity;
        String uuid = UUID.randomUUID().toString();
        // The id is stored on the activity first and then read back from it for the load call, so
        // the activity always holds the latest request's id.
        baseActivity.setAdNormalInsertRequestId(uuid);
        AdManager.instance.loadInsertAd(String.valueOf(this.holder.activity.getNormalInsertAdId()), this.holder.activity.getAdNormalInsertRequestId(), this.holder.activity, new InsertAdCloseListener(), "");
    }
}
