package lib.core.data.bean;

/**
 * One Tuia ad slot's answer (the "data" of /index/serving): the activity page to open and the
 * URLs that report its click and exposure.
 */
public class TuiaAdBean {
    public String activityUrl;
    public String reportClickUrl;
    public String reportExposureUrl;
}
