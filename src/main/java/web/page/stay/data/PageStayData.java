package web.page.stay.data;

/**
 * One message from the reading script; -1 means the field was not sent.
 */
public class PageStayData {
    public int pageType = -1;
    public int stayTime = -1;
    public int scrollY = -1;
    public int reload = 0;

    @Override
    public String toString() {
        return "PageStayData{pageType=" + pageType + ", stayTime=" + stayTime + ", scrollY=" + scrollY + ", reload=" + reload + "}";
    }
}
