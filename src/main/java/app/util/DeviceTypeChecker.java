package app.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 设备类型判断：平板 / 电视 / 手机 / PDA（无 SIM 的手持设备）
 */
public final class DeviceTypeChecker {
    public static final DeviceTypeChecker INSTANCE = new DeviceTypeChecker();

    private static Configuration configuration() {
        return Resources.getSystem().getConfiguration();
    }

    public boolean isTablet() {
        return (configuration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isTv() {
        return (configuration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private boolean isHandheld() {
        return !isTablet() && !isTv()
                && (configuration().uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_WATCH;
    }

    /** A handheld with a SIM (the configuration carries its mobile country code). */
    public boolean isPhone() {
        return isHandheld() && configuration().mcc != 0;
    }

    /** A handheld without a SIM. */
    public boolean isPDA() {
        return isHandheld() && configuration().mcc == 0;
    }
}
