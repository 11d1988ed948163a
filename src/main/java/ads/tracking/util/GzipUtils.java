/*
 * Gzips a string's bytes in the named encoding, returning null for null or empty input. close()
 * must run before toByteArray because it writes the gzip trailer. An IOException, including an
 * unknown encoding name, is only logged, and whatever bytes are already buffered are returned.
 */
package ads.tracking.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static byte[] compress(String str, String encoding) {
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(encoding));
            gzip.close();
        } catch (IOException e) {
            Log.e("gzip compress error.", e.getMessage());
        }
        return out.toByteArray();
    }
}
