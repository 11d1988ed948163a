// Stand-in for the H5 ad SDK (com.mediamain.android) message an ad page sends to the app.
package com.mediamain.android.view.bean;

import java.io.Serializable;

public class MessageData implements Serializable {
    private int code;
    private int slotId;
    private String message;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getSlotId() { return slotId; }
    public void setSlotId(int slotId) { this.slotId = slotId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
