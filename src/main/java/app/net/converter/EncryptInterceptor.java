/*
 * Rewrites outgoing POST form requests into a JSON body. Each form field is AES-encrypted with
 * ConfigBean.key except doublePointSecret and stepData, which go in plain; then token, channel,
 * version and appClient are added unencrypted. Other requests pass through unchanged. ApiClient
 * installs it on its OkHttp client.
 */
package app.net.converter;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.JSON;
import com.jalrarix.walke.base.ConfigBean;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.Nullable;

import app.ads.UserSession;
import app.analytics.AppVersion;
import ads.mediation.AesCrypto;

public final class EncryptInterceptor implements Interceptor {

    @Override
    @Nullable
    public final Response intercept(Chain it) throws IOException {
        Request request = it.request();
        Intrinsics.checkNotNullExpressionValue(request, "it.request()");
        // POST表单请求：参数加密后连同公共参数转为JSON请求体
        if (Intrinsics.areEqual(request.method(), "POST") && it.request().body() instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody formBody = (FormBody) it.request().body();
            HashMap jsonValue = new HashMap();
            int i = 0;
            if (formBody == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                for (int size = formBody.size(); i < size; ++i) {
                    // Keys come from encodedName, so a name containing characters that need
                    // escaping is stored in percent-encoded form, while values come from the
                    // decoded value.
                    if (!Intrinsics.areEqual(formBody.encodedName(i), "doublePointSecret") && !Intrinsics.areEqual(formBody.encodedName(i), "stepData")) {
                        String name = formBody.encodedName(i);
                        Intrinsics.checkNotNullExpressionValue(name, "formBody.encodedName(i)");
                        String encryptedValue = AesCrypto.encrypt(formBody.value(i), ConfigBean.key);
                        Intrinsics.checkNotNullExpressionValue(encryptedValue, "AesCrypto.encrypt(formBody.value(i), ConfigBean.key)");
                        // Example: a field userId=42 becomes "userId" mapped to the AES ciphertext
                        // of "42".
                        jsonValue.put(name, encryptedValue);
                    } else {
                        String name = formBody.encodedName(i);
                        Intrinsics.checkNotNullExpressionValue(name, "formBody.encodedName(i)");
                        String plainValue = formBody.value(i);
                        Intrinsics.checkNotNullExpressionValue(plainValue, "formBody.value(i)");
                        jsonValue.put(name, plainValue);
                    }
                    builder.add(formBody.name(i), formBody.value(i));
                }

                // The common fields are put after the loop, so a form field named token, channel,
                // version or appClient is overwritten by these values.
                jsonValue.put("token", UserSession.INSTANCE.getToken());
                jsonValue.put("channel", AppVersion.channel);
                jsonValue.put("version", AppVersion.versionName);
                jsonValue.put("appClient", "100001");
                okhttp3.MediaType mediaType1 = okhttp3.MediaType.parse("application/json;charset=utf-8");
                // fastjson serializes the HashMap, so key order in the JSON follows hash order,
                // not form order.
                RequestBody requesrBody = RequestBody.create(mediaType1, JSON.toJSONString(jsonValue));
                // newBuilder keeps the URL and headers; only the body is replaced.
                request = it.request().newBuilder().post(requesrBody).build();
                Intrinsics.checkNotNullExpressionValue(request, "request.newBuilder().post(requesrBody).build()");
            }
            return it != null ? it.proceed(request) : null;
        } else {
            return it != null ? it.proceed(request) : null;
        }
    }

    public EncryptInterceptor() {

    }

    public static final EncryptInterceptor INSTANCE;

    static {
        INSTANCE = new EncryptInterceptor();

    }
}
