// Stand-in for the H5 ad SDK (com.mediamain.android) answer of the floating-ad entry URL request.
package com.mediamain.android.view.bean;

public class FoxFloatUrlBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() { return success; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String webSckUrl;

        public String getWebSckUrl() { return webSckUrl; }
    }
}
