package ads.tracking.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON helper of the ad SDK code: the request bodies it signs and sends, and the beans it reads.
 */
public final class CrashSigner {
    private static final Gson GSON = new Gson();

    private CrashSigner() {
    }

    /** The request parameters as one JSON object. */
    public static String toParamString(Map<String, ?> params) {
        return GSON.toJson(params);
    }

    public static String serialize(Object value) {
        return GSON.toJson(value);
    }

    public static String sign(Object value) {
        return GSON.toJson(value);
    }

    /** Null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
