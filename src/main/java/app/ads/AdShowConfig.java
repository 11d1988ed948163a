/*
 * Holds the ad on/off switch as an int in preferences, under a key that ends with the app version
 * name, so each version reads its own value. setShowAd writes both the preference and a static
 * copy; every query method reads the preference with default 1 and treats only 2 as hidden.
 */
package app.ads;

import android.content.Context;

import com.jalrarix.walke.MyApplication;

import app.analytics.AppVersion;
import ads.mediation.PrefsHelper;

public final class AdShowConfig {
    public static final String showAdKey = "isshowad" + AppVersion.versionName;

    /**
     * The readers in this class consult preferences, not this field.
     */
    public static int showAdFlag = 1;

    public static final AdShowConfig INSTANCE;

    /** Also reached as AdPool.instance / AdPool.Companion.instance. */
    public static final AdShowConfig instance;

    public static final class Companion {
        public static final AdShowConfig instance = AdShowConfig.INSTANCE;
    }


    public static void setShowAd(int isShowAd) {
        PrefsHelper.INSTANCE.putInt(MyApplication.appContext, showAdKey, isShowAd);
        showAdFlag = isShowAd;
    }

    //隐藏广告开关2,是广告不显示，!=2就是显示广告
    public static boolean isShowAd() {
        // Example: a stored 2 returns false; a stored 1 or 0, or no stored value at all (default
        // 1), returns true.
        return PrefsHelper.INSTANCE.getIntWithDefault(MyApplication.appContext, showAdKey, 1) != 2;
    }


    public static boolean showAd() {
        return isShowAd();
    }

    // The AdPool names the screens use for the same switch.
    public static boolean isEnabled(Context context) {
        return isShowAd();
    }

    public static boolean isAdEnabled(Context context) {
        return isShowAd();
    }

    public static boolean isAvailable(Context context) {
        return isShowAd();
    }

    public static boolean canShowAd(Context context) {
        return isShowAd();
    }

    public final boolean shouldShowAd(Context context) {
        return isShowAd();
    }

    public final boolean shouldHideAd(Context context) {
        return !isShowAd();
    }

    public AdShowConfig() {
    }


    static {
        AdShowConfig config = new AdShowConfig();
        INSTANCE = config;
        instance = config;
    }

}
