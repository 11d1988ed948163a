// Stand-in for the H5 ad SDK (com.mediamain.android) DSM log fields sent with download events.
package com.mediamain.android.base.data;

import java.io.Serializable;

public class FoxBaseSdkDsmLogRspBean implements Serializable {
    private String sckId;
    private String slotId;
    private String materialId;

    public String getSckId() { return sckId; }
    public void setSckId(String v) { sckId = v; }
    public String getSlotId() { return slotId; }
    public void setSlotId(String v) { slotId = v; }
    public String getMaterialId() { return materialId; }
    public void setMaterialId(String v) { materialId = v; }
}
