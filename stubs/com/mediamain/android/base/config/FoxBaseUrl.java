// Stand-in for the H5 ad SDK (com.mediamain.android) endpoints: every URL lies under the one
// base-URL setting (system property walker.baseUrl) that points at this machine.
package com.mediamain.android.base.config;

public class FoxBaseUrl {
    public static final String BASE = base();
    public static final String BASE_SDK_PUT_HOVERUPGRADESCKURL = BASE + "sdk/hoverUpgradeSckUrl";
    public static final String BASE_SDK_REPORTCRASH = BASE + "sdk/reportCrash";
    public static final String BASE_SDK_SCMLOG = BASE + "sdk/scmLog";
    public static final String BASE_SDK_TEST_LOG = BASE + "sdk/testLog";
    public static final String BASE_SDK_URL_GG_INFO = BASE + "sdk/ggInfo?url=";
    public static final String BASE_SDK_ACTIVITY = BASE + "activity/index";

    private static String base() {
        String b = System.getProperty("walker.baseUrl", "http://localhost/");
        return b.endsWith("/") ? b : b + "/";
    }
}
