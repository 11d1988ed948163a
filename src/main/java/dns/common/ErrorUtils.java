/*
 * Turns a throwable into a numeric error code and a message for reporting.
 */
package dns.common;

import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.h.b;

import java.net.SocketTimeoutException;

public class ErrorUtils {
    public static int getErrorCode(Throwable throwable) {
        // A b exception carries its own code. A socket timeout maps to 10001, and anything else,
        // including null, maps to 10000.
        if (throwable instanceof b) {
            return ((b) throwable).getCode();
        } else if (throwable instanceof SocketTimeoutException) {
            return 10001;
        }
        else {
            return 10000;
        }
    }

    public static String getErrorMessage(Throwable throwable) {
        String error = "default error";
        // A non-empty message wins even for a timeout. The timeout text is used only when that
        // message is null or empty, and null input gives the default.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            error = throwable.getMessage();
        } else if (throwable instanceof SocketTimeoutException) {
            error = "time out exception";
        }

        return error;
    }
}
