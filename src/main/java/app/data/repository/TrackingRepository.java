/*
 * Sends a tracking report through ReportApi.createReport and returns the Observable, with the
 * request run on the IO scheduler.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.schedulers.Schedulers;

import app.network.api.ReportApi;
import app.net.converter.ApiClient;

/**
 * 埋点上报仓库类
 */
public final class TrackingRepository {

    public static final TrackingRepository INSTANCE = new TrackingRepository();

    @NotNull
    public final Observable<BaseDataBean<String>> reportEvent(@NotNull HashMap<String, String> par) {
        // There is no observeOn here, so results arrive off the main thread, and subscribers must
        // switch threads before touching views.
        Observable<BaseDataBean<String>> retrofitWrapper = ApiClient.INSTANCE
                .create(ReportApi.class)
                .createReport(par)
                .subscribeOn(Schedulers.io());
        return retrofitWrapper;
    }
}
