/*
 * Loads an insert ad for the fragment behind a video reward click listener. It uses the activity
 * captured at construction and a new random request id, and InsertAdCloseListener4 reports the
 * close to DialogManager.
 */
package app.dialog.listeners;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseFragment;

import java.util.UUID;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class InsertAdShowRunnable implements Runnable {
    public final FragmentActivity activity;
    public final VideoRewardClickListener2 host;

    @Override // java.lang.Runnable
    public final void run() {
        BaseFragment baseFragment = host.host;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        // The id is stored on the fragment before being read back for the request. Unlike
        // InsertAdRunnable, this does not check that the activity is still present.
        baseFragment.setAdNormalInsertRequestId(uuid);
        AdManager adManager = AdManager.instance;
        String valueOf = String.valueOf(host.host.getNormalInsertAdId());
        String adNormalInsertRequestId = host.host.getAdNormalInsertRequestId();
        InsertAdCloseListener4 insertAdCloseListener = new InsertAdCloseListener4();
        adManager.loadInsertAd(valueOf, adNormalInsertRequestId, activity, insertAdCloseListener, "");
    }

    public InsertAdShowRunnable(VideoRewardClickListener2 videoRewardClickListener2, FragmentActivity fragmentActivity) {
        this.host = videoRewardClickListener2;
        this.activity = fragmentActivity;
    }
}
