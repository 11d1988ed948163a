package app.sign.model;

/**
 * Asks the wheel tab to redraw its views and prize cells.
 */
public class LuckViewRefreshEvent {
}
