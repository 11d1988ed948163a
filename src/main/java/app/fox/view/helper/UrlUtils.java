package app.fox.view.helper;

import android.text.TextUtils;

/**
 * <p>Description       url的工具类</p>
 */
public class UrlUtils {

    public static String withHttpPrefix(String url) {
        // Null or empty input is returned as is. Anything starting with "http", including "https",
        // is unchanged.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = "http:" + url;
        }
        return url;
    }
}
