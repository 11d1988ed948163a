package app.ui.action;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;
import app.ads.AdShowConfig;
import app.ads.AppConfigHolder;
import rx.functions.Action1;

public final class AppConfigCallback<T> implements Action1<BaseDataBean<AppConfig>> {

    public static final AppConfigCallback INSTANCE = new AppConfigCallback<BaseDataBean<AppConfig>>();

    @Override
    public final void call(BaseDataBean<AppConfig> baseDataBean) {
        // data is used without a null check. The ad flag is set before the config is stored.
        AppConfig data = baseDataBean.data;
        AdShowConfig.INSTANCE.setShowAd(data.advertising);
        AppConfigHolder.INSTANCE.setAppConfig(data);
    }
}
