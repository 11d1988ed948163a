/*
 * Closes the front activity once the user skips the ad; the show and click callbacks do nothing.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.FrondActivity;
import app.ad.callback.AdListener;

/**
 * 前端广告监听器类
 * 实现广告回调接口，处理广告跳过后的页面结束逻辑
 */
public final class FrondAdListener implements AdListener {
    /**
     * The page this listener finishes; it is held for the listener's whole lifetime.
     */
    public final FrondActivity activity;

    /**
     * 构造函数，初始化前端活动实例
     *
     * @param activity 前端活动实例
     */
    public FrondAdListener(FrondActivity activity) {
        this.activity = activity;
    }

    /**
     * 广告显示回调方法
     */
    @Override
    public void onAdShow() {
    }

    /**
     * 广告点击回调方法
     */
    @Override
    public void onAdClick() {
    }

    /**
     * 广告跳过回调方法
     * 当用户跳过广告后，结束前端页面显示
     */
    @Override
    public void onAdSkip() {
        FrondActivity.finishActivity(this.activity);
    }
}
