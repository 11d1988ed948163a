package app.sign.model;

/**
 * Asks the wheel tab to reload its draw state and redraw its prize cells.
 */
public class LuckDataRefreshEvent {
}
