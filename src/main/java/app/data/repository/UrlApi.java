package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import reactive.ApiObservable;
import reactive.schedulers.SchedulerTransformer;
import app.obvevio.core.data.api.UrlRequestApi;
import app.net.converter.ApiClient;

public final class UrlApi {

    public static final UrlApi INSTANCE = new UrlApi();

    @NotNull
    public final ApiObservable<BaseDataBean<String>> postForm(@NotNull String url, @NotNull HashMap<String, String> params) {
        // Sends params to the given url. The body is typed as String and delivered on the main
        // thread.
        ApiObservable<BaseDataBean<String>> result = ApiClient.INSTANCE.create(UrlRequestApi.class).requestUrl(url, params).transform(SchedulerTransformer.defaultScheduler()).onThread(AndroidSchedulers.mainThread());
        return result;
    }
}
