/*
 * Handles the server reply in the double-reward flow. A "200" code creates a fresh request ID and
 * stores it on the owner's fragment. It then starts loading an interstitial ad with that ID and
 * schedules a MotionButtonUpdater one second later on the fragment's handler. Any other code
 * returns with no effect.
 */
package app.dialog.listeners;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.base.BaseDataBean;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

/**
 * 双倍插屏广告响应处理
 *
 * <p>请求成功后生成 requestId 并加载插屏广告</p>
 */
public final class DoubleInsertAdResponseHandler implements Action1<BaseDataBean<String>> {
    /**
     * 宿主对象（点击监听器）
     */
    public final SportPointClickListener owner;

    public DoubleInsertAdResponseHandler(SportPointClickListener owner) {
        this.owner = owner;
    }

    /**
     * 处理服务器响应
     *
     * <p>若状态码为 200，则生成 requestId、加载插屏广告，并在 1 秒后执行后续任务</p>
     *
     * @param response 服务器响应
     */
    @Override
    public final void call(BaseDataBean<String> response) {
        String status = response.code;
        // Intrinsics.areEqual compares with equals and tolerates null, so a null code is treated
        // like any other failure and returns early.
        if (!Intrinsics.areEqual(status, "200")) {
            return;
        }

        // 生成并保存双倍插屏广告请求 ID
        String requestId = java.util.UUID.randomUUID().toString();
        this.owner.fragment.setAdDoubleInsertRequestId(requestId);

        // 加载双倍插屏广告
        AdManager adManager = AdManager.instance;
        String adId = String.valueOf(this.owner.fragment.getDoubleInsertAdId());
        // The ID is read back from the fragment rather than reusing the local value, so the ad
        // load uses whatever the fragment currently stores.
        String requestUuid = this.owner.fragment.getAdDoubleInsertRequestId();
        FragmentActivity activity = this.owner.fragment.getActivity();
        // A detached fragment has no activity, so the ad load is skipped.
        if (activity != null) {
            adManager.loadInsertAd(adId, requestUuid, activity, new EmptyInsertAdListener(), "");
        }

        // 延迟 1 秒执行后续任务
        Handler handler = this.owner.fragment.getHandler();
        MotionButtonUpdater action = new MotionButtonUpdater(this);
        handler.postDelayed(action, 1000);
    }
}
