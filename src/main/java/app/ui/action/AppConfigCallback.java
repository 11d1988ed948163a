/*
 * Stores a fetched app configuration: its advertising flag goes to the ad-display switch and the
 * whole config to the shared holder, so later reads see both.
 */
package app.ui.action;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;

import app.ads.AppConfigHolder;
import app.ads.AdShowConfig;
import rx.functions.Action1;

public final class AppConfigCallback<T> implements Action1<BaseDataBean<AppConfig>> {
    public static final AppConfigCallback INSTANCE = new AppConfigCallback<>();

    @Override
    public final void call(BaseDataBean<AppConfig> result) {
        AdShowConfig.setShowAd(result.data.advertising);
        AppConfigHolder.setAppConfig(result.data);
    }
}
