/*
 * Implements AdApi by delegation. applyAdRequestParam forwards the caller's map to an AdApi client
 * from ApiClient, then adds SchedulerTransformer and main-thread observation. This lets the
 * singleton stand wherever an AdApi is expected while returning streams ready for UI use.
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
import app.network.api.AdApi;

public final class ArticleRepository implements AdApi {
    public static final ArticleRepository INSTANCE = new ArticleRepository();

    @Override
    @NotNull
    public Observable<BaseDataBean<String>> applyAdRequestParam(@Nullable HashMap<String, String> map) {
        return ApiClient.Companion.create(AdApi.class)
                .applyAdRequestParam(map)
                .<BaseDataBean<String>>compose(SchedulerTransformer.<BaseDataBean<String>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
