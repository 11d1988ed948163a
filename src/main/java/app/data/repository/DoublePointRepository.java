/*
 * Four static calls against DoublePointApi. The first two take a doublePointSecret string, wrap it
 * in a one-entry map under the key "doublePointSecret", and call receiveDoublePoint or
 * receiveDoubleSignPoint. The other two send an empty map to getChangeDoublePoint or
 * getDoubleInfo. Every result is composed with SchedulerTransformer and observed on the Android
 * main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.DoublePointApi;
import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointTimer;

public final class DoublePointRepository {
    public static final DoublePointRepository INSTANCE = new DoublePointRepository();
    /**
     * Alias of INSTANCE; both fields refer to the same object.
     */
    public static final DoublePointRepository instance = INSTANCE;

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> getDoublePoints(@NotNull String doublePointSecret) {
        // A fresh map is built per call, so separate requests never share parameters; for example,
        // passing "abc" sends {doublePointSecret=abc}.
        HashMap<String, String> map = new HashMap<>();
        map.put("doublePointSecret", doublePointSecret);
        return ApiClient.Companion.create(DoublePointApi.class)
                .receiveDoublePoint(map)
                .<BaseDataBean<DoublePointDetail>>compose(SchedulerTransformer.<BaseDataBean<DoublePointDetail>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> postDoublePoints(@NotNull String doublePointSecret) {
        // Builds the same one-key map as getDoublePoints; only the endpoint differs,
        // receiveDoubleSignPoint instead of receiveDoublePoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("doublePointSecret", doublePointSecret);
        return ApiClient.Companion.create(DoublePointApi.class)
                .receiveDoubleSignPoint(map)
                .<BaseDataBean<DoublePointDetail>>compose(SchedulerTransformer.<BaseDataBean<DoublePointDetail>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<DoublePointTimer>> getDoublePointList() {
        // Sends an empty map, so this layer adds no request parameters.
        return ApiClient.Companion.create(DoublePointApi.class)
                .getChangeDoublePoint(new HashMap<>())
                .<BaseDataBean<DoublePointTimer>>compose(SchedulerTransformer.<BaseDataBean<DoublePointTimer>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<DoublePointTimer>> postDoublePointList() {
        // Also sends an empty map, here to getDoubleInfo, and yields the same DoublePointTimer
        // type as getDoublePointList.
        return ApiClient.Companion.create(DoublePointApi.class)
                .getDoubleInfo(new HashMap<>())
                .<BaseDataBean<DoublePointTimer>>compose(SchedulerTransformer.<BaseDataBean<DoublePointTimer>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
