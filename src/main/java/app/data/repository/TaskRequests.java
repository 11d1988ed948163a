/*
 * Two requests against the same TurntableApi service: drawTurntable yields a RewardRecord and
 * getTurntableInfo yields a DailyQuota. Both pass the caller's map through unchanged, null
 * included, apply the default scheduler transformer and deliver on the main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.TurntableApi;
import app.net.converter.ApiClient;
import app.sign.model.DailyQuota;
import app.sign.model.RewardRecord;

public final class TaskRequests {

    public static final TaskRequests INSTANCE = new TaskRequests();
    /**
     * Second name for INSTANCE; both refer to the same object.
     */
    public static final TaskRequests instance = INSTANCE;

    @NotNull
    public final Observable<BaseDataBean<RewardRecord>> fetchTaskList(@Nullable HashMap<String, Integer> map) {
        return ApiClient.INSTANCE.create(TurntableApi.class).drawTurntable(map).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public final Observable<BaseDataBean<DailyQuota>> fetchTaskDetail(@Nullable HashMap<String, Integer> map) {
        // The map is forwarded as given, so the caller decides which keys it holds.
        return ApiClient.INSTANCE.create(TurntableApi.class).getTurntableInfo(map).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
