/*
 * Four static calls on LoginApi through the same pipeline: sendMobileCode returns a String, while
 * bindWechat, mobileLogin and registerTourist each return a UserProfile. Parameter maps come from
 * the caller and are forwarded without change. Each result is composed with SchedulerTransformer
 * and observed on the Android main thread. The methods share no state, so any ordering between
 * them is left to the caller.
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
import app.network.api.LoginApi;
import app.sign.model.UserProfile;

public final class LabelRepository {
    public static final LabelRepository INSTANCE = new LabelRepository();

    @NotNull
    public static final Observable<BaseDataBean<String>> getLabelNames(@Nullable HashMap<String, String> map) {
        // This is the only call in the class whose payload is a plain String rather than a
        // UserProfile.
        return ApiClient.Companion.create(LoginApi.class)
                .sendMobileCode(map)
                .<BaseDataBean<String>>compose(SchedulerTransformer.<BaseDataBean<String>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<UserProfile>> getLabels(@Nullable HashMap<String, String> map) {
        // bindWechat and mobileLogin accept a nullable map, while saveLabels below requires a
        // non-null one.
        return ApiClient.Companion.create(LoginApi.class)
                .bindWechat(map)
                .<BaseDataBean<UserProfile>>compose(SchedulerTransformer.<BaseDataBean<UserProfile>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<UserProfile>> postLabels(@Nullable HashMap<String, String> map) {
        return ApiClient.Companion.create(LoginApi.class)
                .mobileLogin(map)
                .<BaseDataBean<UserProfile>>compose(SchedulerTransformer.<BaseDataBean<UserProfile>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static final Observable<BaseDataBean<UserProfile>> saveLabels(@NotNull HashMap<String, String> par) {
        // par is annotated non-null, unlike the maps of the other three methods, and is passed
        // straight to registerTourist.
        return ApiClient.Companion.create(LoginApi.class)
                .registerTourist(par)
                .<BaseDataBean<UserProfile>>compose(SchedulerTransformer.<BaseDataBean<UserProfile>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
