/*
 * Exposes two static calls on ClockInApi, checkClockIn and receiveClockInPoint. Each forwards the
 * caller's parameter map and returns an Observable composed with SchedulerTransformer and observed
 * on the Android main thread. The calls keep no shared state, so this class imposes no order
 * between them.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.ClockInApi;
import app.sign.model.ClockInStatus;
import app.sign.model.DoublePointDetail;

public final class CategoryRepository {
    public static final CategoryRepository INSTANCE = new CategoryRepository();

    /**
     * Fetches a ClockInStatus through checkClockIn; the map is passed as given, so the caller
     * supplies every request parameter.
     */
    @NotNull
    public static final Observable<BaseDataBean<ClockInStatus>> getCategories(@Nullable HashMap<String, String> map) {
        return ApiClient.Companion.create(ClockInApi.class)
                .checkClockIn(map)
                .<BaseDataBean<ClockInStatus>>compose(SchedulerTransformer.<BaseDataBean<ClockInStatus>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as getCategories, but calls receiveClockInPoint and yields a
     * DoublePointDetail.
     */
    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> postCategories(@Nullable HashMap<String, String> map) {
        return ApiClient.Companion.create(ClockInApi.class)
                .receiveClockInPoint(map)
                .<BaseDataBean<DoublePointDetail>>compose(SchedulerTransformer.<BaseDataBean<DoublePointDetail>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
