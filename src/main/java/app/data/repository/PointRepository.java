/*
 * Single static call that wraps a point string in a one-entry map under the key "point" and sends
 * it to PointApi.receiveRandomPoint. It returns the DoublePointInfo result composed with
 * SchedulerTransformer and observed on the Android main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.PointApi;
import app.sign.model.DoublePointInfo;

public final class PointRepository {
    public static final PointRepository INSTANCE = new PointRepository();

    @NotNull
    public static final Observable<BaseDataBean<DoublePointInfo>> getPointInfo(@NotNull String point) {
        // A new map is built per call; passing "10" sends {point=10}. The value stays text, with
        // no parsing or range check here.
        HashMap<String, String> map = new HashMap<>();
        map.put("point", point);
        return ApiClient.Companion.create(PointApi.class)
                .receiveRandomPoint(map)
                .<BaseDataBean<DoublePointInfo>>compose(SchedulerTransformer.<BaseDataBean<DoublePointInfo>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
