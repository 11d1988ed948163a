/*
 * Computes MD5 digests of strings or bytes and turns them into text through HexEncoder. A missing
 * algorithm is reported and rethrown unchecked, so callers need no checked handling.
 */
package ads.tracking.util;

import sdk.crash.report.CrashReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            CrashReporter.reportCrash(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    public static byte[] md5(byte[] buffer) {
        return getMd5Digest().digest(buffer);
    }

    public static byte[] getMd5Bytes(String string) {
        // getBytes uses the platform default charset, so non-ASCII text can hash differently where
        // that default differs.
        return md5(string.getBytes());
    }

    public static String md5String(String md5String) {
        return new String(HexEncoder.encode(getMd5Bytes(md5String)));
    }
}
