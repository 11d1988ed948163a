/*
 * Builds one shared Retrofit instance in the static initializer, and create hands out API
 * interfaces from it. Retrofit uses RxJava call adapters, ResponseConverterFactory for bodies, and
 * an OkHttp client with 10-second timeouts, no retry on connection failure, HTTP-DNS lookup,
 * EncryptInterceptor and a URL-rewrite interceptor. INSTANCE and Companion are the same object.
 */
package app.net.converter;

import kotlin.jvm.internal.Intrinsics;

import com.jalrarix.walke.MyApplication;

import java.util.concurrent.TimeUnit;

import app.net.client.UrlConfig;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 生成retrofit 实例 创建ok的 实例
 */
public final class ApiClient {

    public static Retrofit retrofit;

    @NotNull
    public static final String TAG = "devuser";

    public final <T> T create(@NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Retrofit factory = retrofit;
        // retrofit is public and mutable; if it has been set to null, create throws
        // NullPointerException instead of returning a service.
        if (factory == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return factory.create(clazz);
        }
    }

    public static final ApiClient INSTANCE;

    /**
     * The repositories reach the same instance as ApiClient.Companion.
     */
    public static final ApiClient Companion;

    public ApiClient() {
    }

    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .retryOnConnectionFailure(false)
                .dns(HttpDnsResolver.getInstance(MyApplication.appContext))
                .addInterceptor(EncryptInterceptor.INSTANCE)
                // The base URL and ReportApi's absolute URL go to the host the walker.backend
                // setting names, when it is set (UrlConfig.resolve).
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(UrlConfig.resolve(request.url().toString())).build());
                });
        return builder.build();
    }

    static {
        // INSTANCE is assigned before the builder calls INSTANCE.createOkHttpClient() below, which
        // would otherwise find it null.
        ApiClient apiClient = new ApiClient();
        INSTANCE = apiClient;
        Companion = apiClient;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api-cdn.appservice.example/");
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.addConverterFactory(ResponseConverterFactory.FACTORY.create());
        // The interceptors run in the order added: EncryptInterceptor rewrites the body first,
        // then the URL is resolved.
        builder.client(INSTANCE.createOkHttpClient());
        retrofit = builder.build();
    }
}
