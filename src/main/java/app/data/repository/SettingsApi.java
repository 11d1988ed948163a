/*
 * Issues SignApi.doSign with an empty parameter map and exposes the DoublePointDetail result. It
 * applies the default scheduler transformer and switches observation to the main thread, and it
 * creates a new service from ApiClient on each call.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.SignApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;

public final class SettingsApi {

    public static final SettingsApi INSTANCE = new SettingsApi();

    @NotNull
    public final Observable<BaseDataBean<DoublePointDetail>> fetchSettings() {
        return ApiClient.INSTANCE.create(SignApi.class).doSign(new HashMap<>()).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
