package app.sign.model;

/**
 * Asks the wheel tab to reload its draw state.
 */
public class LuckInfoRefreshEvent {
}
