/*
 * Registers the message for error code 30 in the inherited codeMap when the class loads.
 */
package app.error.codes;

import com.tz.sdk.core.ad.ADError;

public class AppConfigError extends ADError {
    static {
        codeMap.put(30, "未配置AppKey、AppSecret或AppChannel");
    }
    public AppConfigError(int code, String message) {
        super(code, null);
    }
}
