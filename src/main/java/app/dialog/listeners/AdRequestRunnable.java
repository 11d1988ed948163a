/*
 * Stores a new random UUID as the insert request id on the fragment held by the owning
 * AutoSignCloseClickListener, then preloads an insert ad through AdManager. The call gets the
 * fragment's insert ad id as a string, that request id, the activity kept by the owner and the
 * auto-sign tracking category.
 */
package app.dialog.listeners;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseFragment;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import app.tracking.TrackingEventMapper;
import app.ads.AdManager;

public final class AdRequestRunnable implements Runnable {
    public final AutoSignCloseClickListener owner;

    public AdRequestRunnable(AutoSignCloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.owner.fragment;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        // The id must be set here, before getAdNormalInsertRequestId is read below, because the
        // preload uses the value read back from the fragment.
        baseFragment.setAdNormalInsertRequestId(uuid);
        AdManager adManager = AdManager.INSTANCE;
        String valueOf = String.valueOf(this.owner.fragment.getNormalInsertAdId());
        String adNormalInsertRequestId = this.owner.fragment.getAdNormalInsertRequestId();
        FragmentActivity fragmentActivity = this.owner.activity;
        InsertAdCloseListener5 insertAdCloseListener5 = new InsertAdCloseListener5();
        String str = TrackingEventMapper.autoSignCategory;
        Intrinsics.checkNotNullExpressionValue(str, "TrackingRequest.autoSignCategory");
        adManager.preloadInsertAd(valueOf, adNormalInsertRequestId, fragmentActivity, insertAdCloseListener5, str);
    }
}
