/*
 * Runs as a posted task that first checks the owning fragment still has an activity, then stores a
 * new random UUID as the fragment's insert request id and asks AdManager to preload an insert ad
 * under it. The id is written before it is read back for the preload call, so each run requests
 * with its own id; closing the ad goes to InsertAdCloseListener2.
 */
package app.dialog.listeners;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseFragment;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import app.ads.AdManager;

public final class AdInsertRequestTask implements Runnable {
    public final CloseAdClickListener owner;

    public AdInsertRequestTask(CloseAdClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.owner.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and the run then does nothing:
        // no id is set and no ad is requested.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return@postDelayed");
            BaseFragment baseFragment = this.owner.fragment;
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            baseFragment.setAdNormalInsertRequestId(uuid);
            AdManager.INSTANCE.preloadInsertAd(String.valueOf(this.owner.fragment.getNormalInsertAdId()), this.owner.fragment.getAdNormalInsertRequestId(), activity, new InsertAdCloseListener2(), this.owner.category);
        }
    }
}
