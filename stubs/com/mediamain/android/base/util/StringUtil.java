// Stand-in for the H5 ad SDK (com.mediamain.android) string helper.
package com.mediamain.android.base.util;

import android.net.Uri;

import java.security.MessageDigest;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The value of query parameter key in url, or null. */
    public static String getUrlParam(String url, String key) {
        if (isEmpty(url) || isEmpty(key)) return null;
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toMD5(String s) {
        if (s == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
