package app.obvevio;

import android.util.Base64;

/**
 * Reads the one-line Base64 text written by BytesEncoder back into the cipher bytes.
 */
public class BytesDecoder {

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
