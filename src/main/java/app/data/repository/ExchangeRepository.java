/*
 * Wraps two CompetitionApi calls as RxJava Observables that run the request on the IO scheduler
 * and hand the BaseDataBean result back on the Android main thread. Both methods are static, so
 * callers need not go through INSTANCE, and nothing is sent until the returned Observable is
 * subscribed.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.FieldMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.network.api.CompetitionApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignStatus;

public final class ExchangeRepository {

    public static final ExchangeRepository INSTANCE = new ExchangeRepository();

    @NotNull
    public static final Observable<BaseDataBean<SignStatus>> requestExchange(@FieldMap @NotNull HashMap<String, Integer> params) {
        // Despite this method's name, it calls CompetitionApi.getEntryRecord. subscribeOn keeps
        // the network work off the main thread, and observeOn brings results back to it.
        Observable<BaseDataBean<SignStatus>> retrofitWrapper = ApiClient.INSTANCE
                .create(CompetitionApi.class)
                .getEntryRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> requestRedeem(@FieldMap @NotNull HashMap<String, Integer> params) {

        // Same pipeline, but it calls CompetitionApi.join and emits a DoublePointDetail.
        Observable<BaseDataBean<DoublePointDetail>> retrofitWrapper = ApiClient.INSTANCE
                .create(CompetitionApi.class)
                .join(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;

    }

}
