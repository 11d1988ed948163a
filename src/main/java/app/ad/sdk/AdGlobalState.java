/*
 * Process-wide mutable flags. Both init callbacks set sdkInitialized once the TT SDK reports
 * success.
 */
package app.ad.sdk;

/**
 * 广告全局状态
 */
public class AdGlobalState {

    public static boolean sdkInitialized ;//sdk是否初始化
    public static boolean debugEnabled;
    public static boolean logEnabled;

    public static boolean feedLoaded;
    public static boolean insertLoaded;
    public static boolean rewardLoaded;
}
