// Stand-in for the Alibaba httpdns SDK's request error (h.b): an exception carrying the server's
// error code.
package com.alibaba.sdk.android.httpdns.h;

public class b extends Exception {
    private final int code;

    public b(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
