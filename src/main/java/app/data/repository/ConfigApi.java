package app.data.repository;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import reactive.ApiObservable;
import reactive.schedulers.SchedulerTransformer;
import app.network.api.InitApi;
import app.net.converter.ApiClient;

public final class ConfigApi {

    public static final ConfigApi INSTANCE = new ConfigApi();

    @NotNull
    public final ApiObservable<BaseDataBean<AppConfig>> fetchAppConfig() {
        // Always sends an empty parameter map. The config result is delivered on the Android main
        // thread.
        ApiObservable<BaseDataBean<AppConfig>> result = ApiClient.INSTANCE.create(InitApi.class).getInitializeInfo(new HashMap<>()).transform(SchedulerTransformer.defaultScheduler()).onThread(AndroidSchedulers.mainThread());
        return result;
    }
}
