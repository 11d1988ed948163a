/*
 * Fetches point info as an untyped payload through PointInfoApi.getPointInfo. The caller's
 * integer-valued map is passed unchanged, the default scheduler transformer is applied, and
 * results are delivered on the main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.PointInfoApi;
import app.net.converter.ApiClient;

public final class RawApi {

    public static final RawApi INSTANCE = new RawApi();
    /**
     * Alias of INSTANCE, so both names refer to the same object, created when the class loads.
     */
    public static final RawApi instance = INSTANCE;

    @NotNull
    public final Observable<BaseDataBean<Object>> fetchRawData(@Nullable HashMap<String, Integer> params) {
        return ApiClient.INSTANCE.create(PointInfoApi.class)
                .getPointInfo(params)
                .compose(SchedulerTransformer.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
