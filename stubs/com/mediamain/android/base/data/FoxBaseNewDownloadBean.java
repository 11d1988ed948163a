// Stand-in for the H5 ad SDK (com.mediamain.android) download request: the APK URL, the slot and
// the app info shown by the download dialog.
package com.mediamain.android.base.data;

import java.io.Serializable;

public class FoxBaseNewDownloadBean implements Serializable {
    private String url;
    private String slotId;
    private String tmId;
    private FoxBaseAdvertSdkRspBean advertSdkRsp;
    private FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

    public FoxBaseNewDownloadBean(String url, String slotId, String tmId, FoxBaseAdvertSdkRspBean advertSdkRsp, FoxBaseSdkDsmLogRspBean sdkDsmLogRsp) {
        this.url = url;
        this.slotId = slotId;
        this.tmId = tmId;
        this.advertSdkRsp = advertSdkRsp;
        this.sdkDsmLogRsp = sdkDsmLogRsp;
    }

    public String getUrl() { return url; }
    public String getSlotId() { return slotId; }
    public String getTmId() { return tmId; }
    public FoxBaseAdvertSdkRspBean getAdvertSdkRsp() { return advertSdkRsp; }
    public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() { return sdkDsmLogRsp; }
    public String getPackageName() { return advertSdkRsp == null ? null : advertSdkRsp.getPackageName(); }
    public String getApplicationName() { return advertSdkRsp == null ? null : advertSdkRsp.getAppName(); }
    public String getAppIconUri() { return advertSdkRsp == null ? null : advertSdkRsp.getAppIconUrl(); }
    public String getTitle() { return advertSdkRsp == null ? null : advertSdkRsp.getTitle(); }
    public String getDesc() { return advertSdkRsp == null ? null : advertSdkRsp.getDesc(); }
    public int getStyleControl() { return advertSdkRsp == null ? 0 : advertSdkRsp.getStyleControl(); }
}
