package app.obvevio;

import android.util.Base64;

/**
 * Turns cipher bytes into the text the wire format carries: Base64 on one line (NO_WRAP).
 * BytesDecoder reads the same text back into bytes.
 */
public class BytesEncoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
