package ads.tracking.util;

import java.security.MessageDigest;

/**
 * The file name an ad APK is saved under: the MD5 of its URL (callers add the suffix).
 */
public class ApkFileNamer {
    public static String fileNameFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
