/*
 * Wraps one remote call in an Rx pipeline. getAnnouncements gets a WithdrawApi client from
 * ApiClient and calls accessOtherWithdraw with an empty parameter map. It then applies
 * SchedulerTransformer and moves delivery to the Android main thread, so subscribers can update
 * views directly.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.WithdrawApi;
import app.sign.model.AccessInfo;

public final class AnnouncementRepository {
    /**
     * getAnnouncements is an instance method, so this shared field is the usual way to reach it.
     */
    public static final AnnouncementRepository INSTANCE = new AnnouncementRepository();

    @NotNull
    public final Observable<BaseDataBean<AccessInfo>> getAnnouncements() {
        return ApiClient.Companion.create(WithdrawApi.class)
                .accessOtherWithdraw(new HashMap<>())
                .<BaseDataBean<AccessInfo>>compose(SchedulerTransformer.<BaseDataBean<AccessInfo>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
