package app.sign.model;

/**
 * Posted on the EventBus when the stored user info changes.
 */
public class UserInfoChangedEvent {
}
