package app.sign.model;

/**
 * Top-info switch for the steps tab: state 1 starts its top-info timer, any other value stops it.
 */
public class TopInfoBean {
    public int state;
}
