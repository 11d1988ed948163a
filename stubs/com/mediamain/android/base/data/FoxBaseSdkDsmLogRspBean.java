// Stand-in for the H5 ad SDK (com.mediamain.android) DSM log fields sent with download events.
package com.mediamain.android.base.data;

import java.io.Serializable;

public class FoxBaseSdkDsmLogRspBean implements Serializable {
    private String dsm;
    private String consumerId;
    private String activityId;
    private String appId;
    private String orderId;
    private String slotId;

    public String getDsm() { return dsm; }
    public void setDsm(String v) { dsm = v; }
    public String getConsumerId() { return consumerId; }
    public void setConsumerId(String v) { consumerId = v; }
    public String getActivityId() { return activityId; }
    public void setActivityId(String v) { activityId = v; }
    public String getAppId() { return appId; }
    public void setAppId(String v) { appId = v; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String v) { orderId = v; }
    public String getSlotId() { return slotId; }
    public void setSlotId(String v) { slotId = v; }
}
