/*
 * Posts a string map to a caller-given url and returns the raw string payload, composed with the
 * default scheduler transformer and observed on the main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.net.converter.ApiClient;

public final class UrlApi {

    public static final UrlApi INSTANCE = new UrlApi();
    public static final UrlApi instance = INSTANCE;

    @NotNull
    public final Observable<BaseDataBean<String>> postForm(@NotNull String url, @NotNull HashMap<String, String> params) {
        // Fully qualified because this class shares the simple name UrlApi with the network
        // interface.
        return ApiClient.INSTANCE.create(app.network.api.UrlApi.class).requestUrl(url, params).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
