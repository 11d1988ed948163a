package app.client.core.base.mvp;

/**
 * The screen side of a presenter.
 */
public interface BaseView {
    default void setPage(int page) {
    }

    String getPageName();

    void navigateTo(int id);
}
