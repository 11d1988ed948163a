/*
 * Three static calls on ScratchApi, each forwarding the caller's map unchanged. getGroupNames
 * calls drawScratch for a DailyDoublePoint, while getGroups and postGroups call viewVideo and
 * getScratchInfo, both yielding TodayTaskState. Each Observable is composed with
 * SchedulerTransformer and observed on the Android main thread, and nothing is kept between calls.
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
import app.network.api.ScratchApi;
import app.sign.model.DailyDoublePoint;
import app.sign.model.TodayTaskState;

public final class GroupRepository {
    public static final GroupRepository INSTANCE = new GroupRepository();

    @NotNull
    public static final Observable<BaseDataBean<DailyDoublePoint>> getGroupNames(@Nullable HashMap<String, String> map) {
        // drawScratch is the only ScratchApi call here that returns DailyDoublePoint rather than
        // TodayTaskState.
        return ApiClient.Companion.create(ScratchApi.class)
                .drawScratch(map)
                .<BaseDataBean<DailyDoublePoint>>compose(SchedulerTransformer.<BaseDataBean<DailyDoublePoint>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<TodayTaskState>> getGroups(@Nullable HashMap<String, String> map) {
        return ApiClient.Companion.create(ScratchApi.class)
                .viewVideo(map)
                .<BaseDataBean<TodayTaskState>>compose(SchedulerTransformer.<BaseDataBean<TodayTaskState>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<TodayTaskState>> postGroups(@Nullable HashMap<String, String> map) {
        // Returns the same type as getGroups, so subscribers can share handling code; only the
        // endpoint, getScratchInfo, differs.
        return ApiClient.Companion.create(ScratchApi.class)
                .getScratchInfo(map)
                .<BaseDataBean<TodayTaskState>>compose(SchedulerTransformer.<BaseDataBean<TodayTaskState>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
