// Stand-in for the H5 ad SDK (com.mediamain.android) endpoints. Their host is a placeholder; the
// app's one backend setting (app.net.client.UrlConfig, property walker.backend) sends every SDK
// request to this machine (HttpClient resolves each URL through it).
package com.mediamain.android.base.config;

public class FoxBaseUrl {
    public static final String BASE = "https://sdk.fox.example/";
    public static final String BASE_SDK_PUT_HOVERUPGRADESCKURL = BASE + "sdk/hoverUpgradeSckUrl";
    public static final String BASE_SDK_REPORTCRASH = BASE + "sdk/reportCrash";
    public static final String BASE_SDK_SCMLOG = BASE + "sdk/scmLog";
    public static final String BASE_SDK_TEST_LOG = BASE + "sdk/testLog";
    public static final String BASE_SDK_URL_GG_INFO = BASE + "sdk/ggInfo?url=";
}
