// Stand-in for the H5 ad SDK (com.mediamain.android) package info of a download ad.
package com.mediamain.android.view.bean;

import java.io.Serializable;

public class FoxPackageBaen implements Serializable {
    private String packageName;
    private String appName;
    private String downloadUrl;

    public String getPackageName() { return packageName; }
    public void setPackageName(String v) { packageName = v; }
    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String v) { downloadUrl = v; }
}
