/*
 * Builds and sends the ad SDK's HTTP requests on OkHttp 3. The static factories make a Request for
 * a URL. Its chained setters collect query params, an optional JSON body and a tag, and execute
 * turns them into one asynchronous call on a shared client. Build errors, connection failures and
 * received answers are handed to deliver, which runs the callback on the main thread: onSuccess
 * for a 2xx answer, onError otherwise.
 */
package app.sdk.core.base.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mediamain.android.base.a.j.b;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.client.UrlConfig;
import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The ad SDK's HTTP layer on OkHttp 3. A request is a GET unless a JSON body is given (then a
 * POST); params go into the query. Every URL goes through the backend setting (UrlConfig). The
 * callback runs on the main thread.
 */
public class HttpClient {
    /**
     * The content type given to every JSON body; attaching a body is what turns a request into a
     * POST.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * deliver posts callbacks through this main-looper Handler so that they can update views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * Built on first use and then shared by every request; synchronized so concurrent first calls
     * build only one client. Connect, read and write each time out after 10 seconds.
     */
    public static synchronized OkHttpClient okHttp() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static Request request(String url) {
        return new b(url);
    }

    public static Request get(String url) {
        return new b(url);
    }

    public static Request post(String url) {
        // The {} body set here makes execute send a POST carrying an empty JSON object.
        return new b(url).jsonBody("{}");
    }

    /** Asks the ad server for the activity page of a floating ad (the key is a full URL). */
    public static Request requestActivityUrl(String url) {
        return new b(url);
    }

    /** Sends the click report of an ad: a GET of its report URL. */
    public static Request reportClick(String url) {
        return new b(url);
    }

    /**
     * Holds one call's settings; nothing is sent until execute runs. Each setter keeps only the
     * last value it was given.
     */
    public static class Request {
        private final String url;
        private Map<String, String> params;
        private String json;
        private Object tag;

        public Request(String url) {
            this.url = url;
        }

        public Request params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Request jsonBody(String json) {
            this.json = json;
            return this;
        }

        /** JSON body */
        public Request a(String json) {
            return jsonBody(json);
        }

        /** JSON body */
        public Request a(JSONObject json) {
            // A null object clears the body, so the request goes out as a GET.
            return jsonBody(json == null ? null : json.toString());
        }

        /** tag */
        public Request a(Object tag) {
            this.tag = tag;
            return this;
        }

        /** execute */
        public void a(ResponseCallback callback) {
            execute(callback);
        }

        public void enqueue(ResponseCallback callback) {
            execute(callback);
        }

        public void execute(final ResponseCallback callback) {
            okhttp3.Request request;
            try {
                // The url is resolved through UrlConfig when execute runs, not when the Request
                // was made. A null parse result is thrown so that it takes the same error path as
                // any other build failure.
                HttpUrl parsed = HttpUrl.parse(UrlConfig.resolve(url));
                if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
                HttpUrl.Builder ub = parsed.newBuilder();
                // Params always go into the query string, even on a POST; the body carries only
                // the JSON.
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        ub.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                okhttp3.Request.Builder rb = new okhttp3.Request.Builder().url(ub.build()).tag(tag);
                // Without a body, the OkHttp builder keeps its default method, GET.
                if (json != null) rb.post(RequestBody.create(JSON, json));
                request = rb.build();
            } catch (final Exception e) {
                // A build failure never reaches the network; it is reported as code -1 with the
                // exception message and no body.
                deliver(callback, new HttpResponse<String>(-1, null, e.getMessage()), false);
                return;
            }
            // enqueue returns at once, and both callbacks below run on OkHttp's threads rather
            // than the caller's.
            okHttp().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Connection failures use the same -1 code as build failures, so the code
                    // alone cannot tell them apart.
                    deliver(callback, new HttpResponse<String>(-1, null, e.getMessage()), false);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The whole body is read as text here, on OkHttp's thread, before the switch
                    // to the main thread.
                    String body = response.body() != null ? response.body().string() : null;
                    // ok is true only for a 2xx code; a 404, for example, still passes its code,
                    // body and message to onError.
                    deliver(callback, new HttpResponse<>(response.code(), body, response.message()), response.isSuccessful());
                }
            });
        }

        private static void deliver(final ResponseCallback callback, final HttpResponse<String> r, final boolean ok) {
            // With a null callback, the result is dropped.
            if (callback == null) return;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) callback.onSuccess(r);
                    else callback.onError(r);
                }
            });
        }
    }
}
