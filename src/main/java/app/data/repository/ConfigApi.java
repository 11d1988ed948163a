/*
 * Requests the app configuration by creating the InitApi service through ApiClient and calling
 * getInitializeInfo with an empty parameter map. The call is composed with the shared default
 * scheduler transformer and then observed on the Android main thread.
 */
package app.data.repository;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.InitApi;
import app.net.converter.ApiClient;

public final class ConfigApi {

    public static final ConfigApi INSTANCE = new ConfigApi();

    @NotNull
    public final Observable<BaseDataBean<AppConfig>> fetchAppConfig() {
        return ApiClient.INSTANCE.create(InitApi.class).getInitializeInfo(new HashMap<>()).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
