/*
 * Callback that ObserverHub invokes with the published key and value.
 */
package app.fox.view.helper;

/**
 * <p>Description 观察者收到通知的接收者</p>
 */
public interface ValueListener<T> {
    void update(String key, T value);
}
