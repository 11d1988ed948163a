package app.sign.model;

/**
 * Asks the steps tab to show its download entry.
 */
public class ShowDownloadEvent {
}
