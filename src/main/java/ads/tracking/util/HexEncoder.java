/*
 * Turns each byte into two characters, high nibble first, so the output is twice the input's
 * length.
 */
package ads.tracking.util;

/**
 * Lower-case hex digits of bytes (Md5Utils.md5String).
 */
public class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static char[] encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // For example, byte 0xAB (-85): the shift and mask give 10, which is 'a', and the low
            // mask gives 11, which is 'b'. The mask drops the sign bits.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return out;
    }
}
