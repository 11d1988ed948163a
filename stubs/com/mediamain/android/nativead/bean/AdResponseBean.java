// Stand-in for the H5 ad SDK (com.mediamain.android) ad URLs a page asks for (getActInfo).
package com.mediamain.android.nativead.bean;

public class AdResponseBean {
    public static class DataBean {
        private String activityUrl;
        private String reportClickUrl;
        private String reportExposureUrl;
        private String imageUrl;

        public String getActivityUrl() { return activityUrl; }
        public void setActivityUrl(String v) { activityUrl = v; }
        public String getReportClickUrl() { return reportClickUrl; }
        public void setReportClickUrl(String v) { reportClickUrl = v; }
        public String getReportExposureUrl() { return reportExposureUrl; }
        public void setReportExposureUrl(String v) { reportExposureUrl = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
    }
}
