// Stand-in for the H5 ad SDK (com.mediamain.android) ad data of one slot.
package com.mediamain.android.view.bean;

import com.mediamain.android.base.data.FoxBaseAdvertSdkRspBean;
import com.mediamain.android.base.data.FoxBaseSdkDsmLogRspBean;

import java.io.Serializable;
import java.util.List;

public class FoxResponseBean implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String activityUrl;
        private String imageUrl;
        private List<String> imageUrlList;
        private String reportExposureUrl;
        private String reportClickUrl;
        private int sckId;
        private String extTitle;
        private String extDesc;
        private int specType;
        private boolean downloadAd;
        private boolean visibleOfCloseButton = true;
        private boolean visibleOfIcon = true;
        private FoxBaseAdvertSdkRspBean advertSdkRsp;
        private FoxBaseSdkDsmLogRspBean sdkDsmLogRsp;

        public String getActivityUrl() { return activityUrl; }
        public void setActivityUrl(String v) { activityUrl = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
        public List<String> getImageUrlList() { return imageUrlList; }
        public void setImageUrlList(List<String> v) { imageUrlList = v; }
        public String getReportExposureUrl() { return reportExposureUrl; }
        public void setReportExposureUrl(String v) { reportExposureUrl = v; }
        public String getReportClickUrl() { return reportClickUrl; }
        public void setReportClickUrl(String v) { reportClickUrl = v; }
        public int getSckId() { return sckId; }
        public void setSckId(int v) { sckId = v; }
        public String getExtTitle() { return extTitle; }
        public void setExtTitle(String v) { extTitle = v; }
        public void setExtDesc(String v) { extDesc = v; }
        public int getSpecType() { return specType; }
        public void setSpecType(int v) { specType = v; }
        public boolean getDownloadAd() { return downloadAd; }
        public void setDownloadAd(boolean v) { downloadAd = v; }
        public boolean isVisibleOfCloseButton() { return visibleOfCloseButton; }
        public void setVisibleOfCloseButton(boolean v) { visibleOfCloseButton = v; }
        public boolean isVisibleOfIcon() { return visibleOfIcon; }
        public void setVisibleOfIcon(boolean v) { visibleOfIcon = v; }
        public FoxBaseAdvertSdkRspBean getAdvertSdkRsp() { return advertSdkRsp; }
        public void setAdvertSdkRsp(FoxBaseAdvertSdkRspBean v) { advertSdkRsp = v; }
        public FoxBaseSdkDsmLogRspBean getSdkDsmLogRsp() { return sdkDsmLogRsp; }
        public void setSdkDsmLogRsp(FoxBaseSdkDsmLogRspBean v) { sdkDsmLogRsp = v; }
    }
}
