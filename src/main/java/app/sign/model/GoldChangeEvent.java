package app.sign.model;

/**
 * The user's gold changed; the steps tab shows the new gold and money.
 */
public class GoldChangeEvent {
}
