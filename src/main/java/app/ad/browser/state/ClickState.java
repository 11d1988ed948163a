package app.ad.browser.state;

/**
 * Whether the floating ad's click has been reported in this process.
 */
public class ClickState {
    public static boolean clickReported;
}
