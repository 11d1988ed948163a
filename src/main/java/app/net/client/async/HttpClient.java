/*
 * Sends one JSON POST per call to send, off the main thread: the bean is serialized with Gson, the
 * reply body is parsed into the given class, and the outcome is posted to the main thread with the
 * caller's tag. The disposed flag and the stored call are shared between the worker thread,
 * deliver and dispose, which together drop any result that would arrive after disposal.
 */
package app.net.client.async;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.net.client.Disposable;
import app.net.client.ResultCallback;
import app.net.core.Cancelable;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One reading-module request: the bean goes out as a JSON POST, the reply is parsed into the
 * given class, and the callback runs on the main thread with the caller's tag.
 */
public class HttpClient implements Disposable, Cancelable {
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .build();
    public static final Gson gson = new Gson();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker thread and the disposing thread each read what the other writes.
     */
    public volatile boolean disposed;
    public volatile Call call;

    public void send(String url, Object bean, ResultCallback callback, Class clazz, Object tag) {
        NetExecutors.getInstance().requestExecutor.execute(() -> {
            Object result;
            try {
                Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, gson.toJson(bean))).build();
                call = okHttpClient.newCall(request);
                // Checked only after call is stored, so a concurrent dispose either finds the call
                // to cancel or is seen here.
                if (disposed) {
                    return;
                }
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply, such as 404, reaches onError as an IOException with the
                        // message "HTTP 404".
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    result = gson.fromJson(response.body().string(), clazz);
                }
            } catch (Exception e) {
                // This covers cancellation, network and parse failures; once disposed, deliver
                // drops the error.
                deliver(callback, () -> callback.onError(e));
                return;
            }
            deliver(callback, () -> callback.onSuccess(result, tag));
        });
    }

    public void deliver(ResultCallback callback, Runnable action) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            // Checked again on the main thread because dispose may run after the post but before
            // this runs.
            if (!disposed) {
                action.run();
            }
        });
    }

    @Override
    public void dispose() {
        disposed = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void cancel() {
        dispose();
    }
}
