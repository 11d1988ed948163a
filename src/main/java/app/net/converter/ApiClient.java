package app.net.converter;

import KotlinChecks.runtime.internal.NullChecks;

import com.jalrarix.walke.MyApplication;

import java.util.concurrent.TimeUnit;

import httpservice.ServiceFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 生成retrofit 实例 创建ok的 实例
 */
public final class ApiClient {

    public static ServiceFactory retrofit;

    @NotNull
    public static final String TAG = "devuser";

    /**
     * retrofit is public and mutable. If it is set to null, this throws NullPointerException.
     */
    public final <T> T create(@NotNull Class<T> clazz) {
        NullChecks.checkNotNullParameter(clazz, "clazz");
        ServiceFactory factory = retrofit;
        if (factory == null) {
            NullChecks.throwNpe();
            throw null;
        } else {
            return factory.create(clazz);
        }
    }

    public static final ApiClient INSTANCE;

    public ApiClient() {
    }

    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Connect, write and read each time out after 10 seconds. Up to 32 idle connections are
        // kept for 5 minutes. Failed connections are not retried automatically.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .retryOnConnectionFailure(false)
                .dns(HttpDnsResolver.getInstance(MyApplication.appContext))
                .addInterceptor(EncryptInterceptor.INSTANCE);
        return builder.build();
    }

    static {
        // INSTANCE must be assigned before createOkHttpClient is called on it below.
        ApiClient apiClient = new ApiClient();
        INSTANCE = apiClient;
        ServiceFactory.Builder builder = new ServiceFactory.Builder();
        builder.baseUrl("https://api-cdn.appservice.example/");
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.oĀ00000o());
        builder.addConverterFactory(ResponseConverterFactory.FACTORY.create());
        builder.client(INSTANCE.createOkHttpClient());
        ServiceFactory built = builder.build();
        retrofit = built;
    }
}
