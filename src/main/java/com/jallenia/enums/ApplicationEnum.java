/*
 * All four app variants share the display name 走路赚 and differ only in package name; every other
 * field holds the same value in all of them. Each public getter runs the private of scan and
 * returns null when nothing matched, otherwise the matching field of the found constant, so a null
 * result is what tells an unlisted package apart from a listed one.
 */
package com.jallenia.enums;

/**
 * Per-app constants keyed by application package name, like DialogLayoutEnum. Each static getter
 * scans the constants for a matching packageName; an unknown package gives null. The ad ids, keys
 * and page addresses of the apps are not in the tree, so they are empty here.
 */
public enum ApplicationEnum {
    /**
     * Package names must stay distinct: of returns the first match in declaration order, so a
     * duplicate name would hide the later constant.
     */
    app("com.jallenia.walker", "走路赚"),
    renren("com.csxx.walker", "走路赚"),
    happy("com.happy.walker", "走路赚"),
    joy("com.joy.walker", "走路赚");

    /**
     * The lookup key, compared with equals, so the match is exact and case-sensitive.
     */
    public final String packageName;
    public final String appName;
    /**
     * Final and set at declaration, so all four constants share each of these values and the
     * constructor cannot give one app its own value.
     */
    public final String splashAdId = "";
    public final String feedAdId = "";
    public final String insertAdId = "";
    public final String videoAdId = "";
    public final String shareUrl = "";
    public final String privacyAgreeUrl = "";
    public final String serviceTermUrl = "";
    public final String jmred = "";
    public final String jmred76 = "";
    public final String jmtur = "";
    public final String tuiaAppKey = "";
    public final String tuiaLotteryKey = "";
    public final String tuiaWakuangKey = "";
    public final String tuiaNiuDanjiKey = "";

    ApplicationEnum(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    /**
     * Linear scan of values(), which copies the constants array on each call; with four constants
     * that is at most four comparisons. A null argument matches nothing because equals is called
     * on the constant's own non-null packageName, so the result is null rather than an exception.
     * Example: of("com.joy.walker") returns joy.
     */
    private static ApplicationEnum of(String packageName) {
        for (ApplicationEnum value : values()) {
            if (value.packageName.equals(packageName)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Example: getAppName("com.happy.walker") finds happy and returns 走路赚; an unlisted package
     * name returns null.
     */
    public static String getAppName(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.appName;
    }

    /**
     * The ternary supplies no default, so a caller that uses the returned string directly fails on
     * an unlisted package; the getters below behave the same way.
     */
    public static String getSplashAdId(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.splashAdId;
    }

    public static String getFeedAdId(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.feedAdId;
    }

    public static String getInsertAdId(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.insertAdId;
    }

    public static String getVideoAdId(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.videoAdId;
    }

    public static String getShareUrl(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.shareUrl;
    }

    public static String getPrivacyAgreeUrl(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.privacyAgreeUrl;
    }

    public static String getServiceTermUrl(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.serviceTermUrl;
    }

    public static String getJMRED(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.jmred;
    }

    public static String getJMRED_76(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.jmred76;
    }

    public static String getJMTUR(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.jmtur;
    }

    public static String getTuiaAppKey(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.tuiaAppKey;
    }

    public static String getTuiaLotteryKey(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.tuiaLotteryKey;
    }

    public static String getTuiaWakuangKey(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.tuiaWakuangKey;
    }

    public static String getTuiaNiuDanjiKey(String packageName) {
        ApplicationEnum value = of(packageName);
        return value == null ? null : value.tuiaNiuDanjiKey;
    }
}
