package app.log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Json转换
 */

public class JsonUtil {

    public static JsonUtil instance;
    public Gson gson;

    public JsonUtil() {
        GsonBuilder gb = new GsonBuilder();
        gb.disableHtmlEscaping(); // 避免 = 被转义
        gson = gb.create();
    }

    /**
     * Creates the shared instance once under the class lock, and later calls return it without
     * locking.
     */
    public static JsonUtil getInstance() {
        if (null == instance) {
            synchronized (JsonUtil.class) {
                if (null == instance) {
                    instance = new JsonUtil();
                }
            }
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Gson returns null for a null or empty json string and throws JsonSyntaxException on
     * malformed input.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
