/*
 * Wraps one shared Gson instance created in the static initializer. toJson serializes directly,
 * while fromJson returns null for empty input or any parse failure and reports the exception
 * instead of throwing it.
 */
package app.fox.view.helper;

import com.google.gson.Gson;
import com.mediamain.android.base.util.StringUtil;

import sdk.crash.report.CrashReporter;

public class JsonUtils {
    public static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        return gson != null ? gson.toJson(object) : null;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) {
        if(StringUtil.isEmpty(json)){
            return null;
        }

        try {
            return gson != null ? gson.fromJson(json, classOfT) : null;
        } catch (Exception e){
            CrashReporter.reportCrash(e);
        }
        return null ;
    }

}
