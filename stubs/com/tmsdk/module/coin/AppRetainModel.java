// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

public class AppRetainModel {
    public long time;
    public String packageName;
    public int positionId;
    public String uniqueKey;
    public String apkPath;
    public int state;
    public String title;
    public String cta;
    public String icon;
    public int clickNum;

    public AppRetainModel() {
    }

    public AppRetainModel(long time, String packageName, int positionId, String uniqueKey, String apkPath,
                          int state, String title, String cta, String icon) {
        this.time = time;
        this.packageName = packageName;
        this.positionId = positionId;
        this.uniqueKey = uniqueKey;
        this.apkPath = apkPath;
        this.state = state;
        this.title = title;
        this.cta = cta;
        this.icon = icon;
    }
}
