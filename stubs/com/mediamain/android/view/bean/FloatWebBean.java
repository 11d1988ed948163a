// Stand-in for the H5 ad SDK (com.mediamain.android) events of the floating web ad page.
package com.mediamain.android.view.bean;

public class FloatWebBean {
    /** A box on the page, in dp. */
    public static class AreaInfo {
        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() { return left; }
        public int getTop() { return top; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    /** What a tap on the entrance reports and opens. */
    public static class ClickInfo {
        private String reportClickUrl;
        private String getActivityUrl;

        public String getReportClickUrl() { return reportClickUrl; }
        public String getGetActivityUrl() { return getActivityUrl; }
    }
}
