/*
 * Exposes four IdiomGuessApi calls as static Observable factories that share one pipeline. Each
 * gets the API from ApiClient, issues one call with the given string map, runs it on the IO
 * scheduler and delivers the BaseDataBean on the Android main thread. Several method names do not
 * match the endpoints they call, so read the body before reusing one. The class keeps no state
 * between calls.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.network.api.IdiomGuessApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;
import app.sign.model.IdiomExtraStatus;
import app.sign.model.IdiomQuiz;
import app.sign.model.IdiomResult;

public final class PointRepository2 {

    public static final PointRepository2 INSTANCE = new PointRepository2();

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> fetchPointInfo(@Nullable HashMap<String, String> params) {
        // Calls receiveExtraRewardPoint and emits the resulting DoublePointDetail.
        Observable<BaseDataBean<DoublePointDetail>> retrofitWrapper = ApiClient.INSTANCE
                .create(IdiomGuessApi.class)
                .receiveExtraRewardPoint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }

    @NotNull
    public static final Observable<BaseDataBean<IdiomQuiz>> fetchIdiomGuessInfo(@Nullable HashMap<String, String> params) {
        // Calls idiomGuessDetail and emits the IdiomQuiz it returns.
        Observable<BaseDataBean<IdiomQuiz>> retrofitWrapper = ApiClient.INSTANCE
                .create(IdiomGuessApi.class)
                .idiomGuessDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }

    @NotNull
    public static final Observable<BaseDataBean<IdiomExtraStatus>> fetchDoublePointInfo(@Nullable HashMap<String, String> params) {

        // Calls idiomExtraRewardStatus rather than a double-point endpoint, and emits
        // IdiomExtraStatus.
        Observable<BaseDataBean<IdiomExtraStatus>> retrofitWrapper = ApiClient.INSTANCE
                .create(IdiomGuessApi.class)
                .idiomExtraRewardStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;
    }

    @NotNull
    public static final Observable<BaseDataBean<IdiomResult>> fetchStepInfo(@Nullable HashMap<String, String> params) {
        // Calls submitAnswer. Each subscription runs the request again, so subscribe once per
        // answer.
        Observable<BaseDataBean<IdiomResult>> retrofitWrapper = ApiClient.INSTANCE
                .create(IdiomGuessApi.class)
                .submitAnswer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return retrofitWrapper;

    }
}
