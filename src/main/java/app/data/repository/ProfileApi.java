/*
 * Wraps one request, RedPacketApi.receiveRedPacketPoint, and passes the caller's parameter map
 * through exactly as given, null included. The service is created from ApiClient on every call.
 * Results pass through the default scheduler transformer and are then observed on the main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.RedPacketApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;

public final class ProfileApi {

    public static final ProfileApi INSTANCE = new ProfileApi();

    @NotNull
    public final Observable<BaseDataBean<DoublePointDetail>> fetchProfile(@Nullable HashMap<String, String> params) {
        return ApiClient.INSTANCE.create(RedPacketApi.class).receiveRedPacketPoint(params).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
