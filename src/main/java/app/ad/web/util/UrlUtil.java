/*
 * Reads the "url" query parameter of an http or https address through OkHttp's HttpUrl, and tests
 * it for an APK file ending.
 */
package app.ad.web.util;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class UrlUtil {

    /**
     * 检查是否是APK 下载
     */
    public static boolean isApkUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // parse returns null for malformed or non-http(s) input, giving false.
        if (httpUrl == null) {
            return false;
        }
        String downUrl = httpUrl.queryParameter("url");
        if (TextUtils.isEmpty(downUrl)) {
            return false;
        }
        // The test is case-sensitive, so "x.APK" gives false.
        return downUrl.endsWith(".apk");
    }

    /**
     * 获取url参数
     */
    public static String getUrlParam(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return "";
        }
        // Returns null when the parameter is absent, but "" when the URL cannot be parsed.
        return httpUrl.queryParameter("url");
    }
}
