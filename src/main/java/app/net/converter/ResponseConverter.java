/*
 * Turns an encrypted response body into the requested type: it reads the whole body as UTF-8,
 * AES-decrypts it with ConfigBean.key and parses the JSON. When the reply's data is an object and
 * UserSession holds a profile, its money and point values are first copied into that profile,
 * which is then saved again through setUserInfo. The returned object comes from parsing the same
 * decrypted text with fastjson into type.
 */
package app.net.converter;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrarix.walke.base.ConfigBean;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.jetbrains.annotations.NotNull;

import app.ads.UserSession;
import ads.mediation.AesCrypto;
import app.sign.model.UserProfile;

/**
 * 解密响应体，同步其中的金额和积分到当前用户信息，再解析为目标类型
 */
public final class ResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Type type;

    @Override
    public T convert(@NotNull ResponseBody value) throws IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        BufferedSource source = Okio.buffer(value.source());
        String result = source.readUtf8();
        // The text is already held in memory, so closing the source here loses nothing the rest of
        // the method needs.
        source.close();
        String jsonResult = AesCrypto.decrypt(result, ConfigBean.key);
        JSONObject jo = JSON.parseObject(jsonResult);
        // A data field that is an array, a string or missing skips the profile sync entirely.
        if (jo.get("data") instanceof JSONObject) {
            JSONObject data = jo.getJSONObject("data");
            if (data != null && UserSession.INSTANCE.getUserInfo() != null) {
                if (data.containsKey("money")) {
                    UserProfile userInfo = UserSession.INSTANCE.getUserInfo();
                    if (userInfo == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // If money is present but JSON null, getFloat gives null and the check below
                    // throws NullPointerException.
                    Float money = data.getFloat("money");
                    Intrinsics.checkNotNullExpressionValue(money, "data.getFloat(\"money\")");
                    userInfo.money = money;
                    UserSession session = UserSession.INSTANCE;
                    UserProfile currentUser = session.getUserInfo();
                    if (currentUser == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    session.setUserInfo(currentUser);
                }

                // point is skipped when currentClockInType is also present: {"point":5} sets the
                // profile's point to 5, but {"point":5,"currentClockInType":1} leaves it
                // unchanged.
                if (data.containsKey("point") && !data.containsKey("currentClockInType")) {
                    UserProfile userInfo = UserSession.INSTANCE.getUserInfo();
                    if (userInfo == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        userInfo.point = data.getIntValue("point");
                        UserSession session = UserSession.INSTANCE;
                        UserProfile currentUser = session.getUserInfo();
                        if (currentUser == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        session.setUserInfo(currentUser);
                    }
                }
            }
        }

        return JSON.parseObject(jsonResult, this.type);
    }

    public ResponseConverter(@NotNull Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }
}
