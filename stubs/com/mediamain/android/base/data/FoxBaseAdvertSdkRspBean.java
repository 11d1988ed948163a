// Stand-in for the H5 ad SDK (com.mediamain.android) app info of a download ad.
package com.mediamain.android.base.data;

import java.io.Serializable;

public class FoxBaseAdvertSdkRspBean implements Serializable {
    private String packageName;
    private String appName;
    private String appIconUrl;
    private String title;
    private String desc;
    private int styleControl;

    public String getPackageName() { return packageName; }
    public void setPackageName(String v) { packageName = v; }
    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public String getAppIconUrl() { return appIconUrl; }
    public void setAppIconUrl(String v) { appIconUrl = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDesc() { return desc; }
    public void setDesc(String v) { desc = v; }
    public int getStyleControl() { return styleControl; }
    public void setStyleControl(int v) { styleControl = v; }
}
