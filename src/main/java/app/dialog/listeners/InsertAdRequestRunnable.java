/*
 * Requests an ordinary insert ad for the reward dialog's fragment. It stores a fresh random UUID
 * as the fragment's request id, then has AdManager preload the ad with the fragment's insert ad
 * id, that stored id, the given activity, a new close handler and the listener's scene.
 */
package app.dialog.listeners;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseFragment;

import java.util.UUID;

import app.ads.AdManager;

/**
 * 插屏广告请求 Runnable——生成新的 requestId 后请求普通插屏广告。
 */
public final class InsertAdRequestRunnable implements Runnable {
    public final RewardDialogClickListener fragment;
    public final FragmentActivity activity;

    public InsertAdRequestRunnable(RewardDialogClickListener insertAdContext, FragmentActivity fragmentActivity) {
        this.fragment = insertAdContext;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment.fragment;
        String requestId = UUID.randomUUID().toString();
        baseFragment.setAdNormalInsertRequestId(requestId);
        AdManager.INSTANCE.preloadInsertAd(String.valueOf(this.fragment.fragment.getNormalInsertAdId()), this.fragment.fragment.getAdNormalInsertRequestId(), this.activity, new InsertAdCloseHandler(), this.fragment.scene);
    }
}
