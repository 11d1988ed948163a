package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import reactive.ApiObservable;
import reactive.schedulers.SchedulerTransformer;
import app.network.api.PointInfoApi;
import app.net.converter.ApiClient;

public final class RawApi {

    public static final RawApi INSTANCE = new RawApi();

    @NotNull
    public final ApiObservable<BaseDataBean<Object>> fetchRawData(@Nullable HashMap<String, Integer> params) {
        // The body is typed as Object, so callers must cast it. params may be null. Results are
        // delivered on the main thread.
        ApiObservable<BaseDataBean<Object>> result =ApiClient.INSTANCE.create(PointInfoApi.class)
                .getPointInfo(params)
                .transform(SchedulerTransformer.defaultScheduler())
                .onThread(AndroidSchedulers.mainThread());
        return result;
    }
}
