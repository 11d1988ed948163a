/*
 * Task that loads an insert ad for the fragment held by a popup close listener, under a freshly
 * generated request id. InsertAdCloseListener4 reports the ad's close to DialogManager.
 */
package app.dialog.listeners;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseFragment;

import java.util.UUID;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class InsertAdRunnable implements Runnable {
    public final PopupCloseClickListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        FragmentActivity activity = listener.fragment.getActivity();
        // The fragment may have no activity when this runs. In that case no id is generated and no
        // ad is loaded.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return@postDelayed");
            BaseFragment baseFragment = listener.fragment;
            // The new id is stored on the fragment first and then read back for loadInsertAd, so
            // the fragment always holds the id of its latest request.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            baseFragment.setAdNormalInsertRequestId(uuid);
            AdManager adManager = AdManager.instance;
            String valueOf = String.valueOf(listener.fragment.getNormalInsertAdId());
            String adNormalInsertRequestId = listener.fragment.getAdNormalInsertRequestId();
            InsertAdCloseListener4 insertAdCloseListener4 = new InsertAdCloseListener4();
            adManager.loadInsertAd(valueOf, adNormalInsertRequestId, activity, insertAdCloseListener4, "");
        }
    }

    public InsertAdRunnable(PopupCloseClickListener popupCloseClickListener) {
        this.listener = popupCloseClickListener;
    }
}
