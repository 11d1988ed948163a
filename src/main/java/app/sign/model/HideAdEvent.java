package app.sign.model;

/**
 * Asks the steps tab to drop and hide its banner ad.
 */
public class HideAdEvent {
}
