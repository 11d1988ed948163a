/*
 * Computes the SHA-1 digest of a string and returns it as 40 lowercase hex characters.
 */
package app.ad.web.util;

import java.security.MessageDigest;

import sdk.crash.report.CrashReporter;

public class Sha1Util {

    public static String sha1(String source) {
        StringBuffer hexValue = null;

        try {
            // getBytes uses the platform default charset.
            byte[] byteArray = MessageDigest.getInstance("SHA1").digest(source.getBytes());
            hexValue = new StringBuffer();
            // Adding 256 forces three hex digits and substring(1) keeps the last two: byte 0x0a
            // gives 266, "10a", then "0a".
            for (int i = 0; i < byteArray.length; i++) {
                //每个字节转成两位十六进制
                hexValue.append(Integer.toString((byteArray[i] & 0xff) + 256, 16).substring(1));
            }

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

        return hexValue.toString();
    }
}
