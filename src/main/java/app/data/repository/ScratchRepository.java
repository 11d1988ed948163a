/*
 * Implements BarrierApi by passing each call to the BarrierApi built by ApiClient and adding
 * threading. The request runs on the IO scheduler and the result arrives on the Android main
 * thread. Callers can hold INSTANCE as a plain BarrierApi, while the scheduling stays in this
 * class and out of the Retrofit interface.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.network.api.BarrierApi;
import app.net.converter.ApiClient;
import app.sign.model.ContinuityInfo;
import app.sign.model.DoublePointInfo;

public final class ScratchRepository implements BarrierApi {

    public static final ScratchRepository INSTANCE = new ScratchRepository();

    @NotNull
    @Override
    public Observable<BaseDataBean<DoublePointInfo>> barrier(@Nullable HashMap<String, String> params) {

        // barrier here is called on the object created by ApiClient, not on this instance, so it
        // does not recurse.
        Observable<BaseDataBean<DoublePointInfo>> retrofitWrapper = ApiClient.INSTANCE
                .create(BarrierApi.class)
                .barrier(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }

    @NotNull
    @Override
    public Observable<BaseDataBean<ContinuityInfo>> barrierProgress(@Nullable HashMap<String, String> params) {


        // Same delegation for barrierProgress, emitting ContinuityInfo.
        Observable<BaseDataBean<ContinuityInfo>> retrofitWrapper = ApiClient.INSTANCE
                .create(BarrierApi.class)
                .barrierProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }
}
