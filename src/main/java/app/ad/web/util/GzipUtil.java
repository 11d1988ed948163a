/*
 * Encodes text for use in URLs: its UTF-8 bytes are gzipped, then Base64 encoded without line
 * breaks, then URL-encoded twice. Empty or null input and any exception give null.
 */
package app.ad.web.util;

import android.text.TextUtils;
import android.util.Base64;

import com.mediamain.android.base.util.FoxBaseLogUtils;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import sdk.crash.report.CrashReporter;

public class GzipUtil {

    public static String encode(String in) {
        if (TextUtils.isEmpty(in)) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(bos);
            gzipOutputStream.write(in.getBytes("UTF-8"));
            // The gzip stream must be closed before toByteArray so its trailer is written; reading
            // earlier gives a truncated stream.
            gzipOutputStream.close();
            byte[] bytes = bos.toByteArray();
            bos.flush();
            bos.close();

            String result = Base64.encodeToString(bytes, Base64.NO_WRAP);

            //两次URL编码
            String s = URLEncoder.encode(result, "UTF-8");
            // Encoding twice turns "+" into "%2B" and then "%252B", so the receiver must decode
            // twice.
            result = URLEncoder.encode(s, "UTF-8");
            FoxBaseLogUtils.dTag(null, "s  is  " + s, "  result is  " + result);
            return result;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
            FoxBaseLogUtils.eTag("gzip", "gzip error : " + e.getMessage());
        }

        return null;
    }
}
