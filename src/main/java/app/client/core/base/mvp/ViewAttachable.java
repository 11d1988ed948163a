package app.client.core.base.mvp;

/**
 * A presenter that a screen hands itself to when it starts and takes back when it ends.
 */
public interface ViewAttachable<V> {
    void attachView(V view);

    void detachView();
}
