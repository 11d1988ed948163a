/*
 * Wraps one precompiled pattern. isValidPhone and isPhoneNumber are plain aliases of isValid,
 * which returns false for null.
 */
package ads.mediation;

import java.util.regex.Pattern;

/** Checks mainland mobile numbers: 11 digits, starting 13x to 19x. */
public final class PhoneValidator {
    /**
     * Matches the whole string. For example, 13812345678 passes, while 12812345678, +8613812345678
     * and 1381234567 fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValid(phone);
    }
}
