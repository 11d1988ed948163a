/*
 * Posts a string map to a caller-given url through TuiaApi.requestUrl and returns the
 * DoublePointDetail response, composed with the default scheduler transformer and observed on the
 * main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.TuiaApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;

public final class ServiceApi {

    public static final ServiceApi INSTANCE = new ServiceApi();

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> postFormBean(@NotNull String url, @NotNull HashMap<String, String> params) {
        return ApiClient.INSTANCE.create(TuiaApi.class).requestUrl(url, params).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
