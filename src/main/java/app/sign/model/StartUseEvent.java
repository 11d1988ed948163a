package app.sign.model;

/**
 * Asks the steps tab to restart its refresh timers.
 */
public class StartUseEvent {
}
