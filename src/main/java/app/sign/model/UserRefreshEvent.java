package app.sign.model;

/** EventBus event: the shown user data should be reloaded. */
public class UserRefreshEvent {
}
