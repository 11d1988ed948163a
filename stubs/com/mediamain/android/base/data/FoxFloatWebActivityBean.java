// Stand-in for the H5 ad SDK (com.mediamain.android) answer of the activity-URL request.
package com.mediamain.android.base.data;

public class FoxFloatWebActivityBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String activityUrl;
        private int activityMark;

        public String getActivityUrl() { return activityUrl; }
        public int getActivityMark() { return activityMark; }
    }
}
