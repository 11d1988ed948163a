package app.client.core.base.mvp;

/**
 * Holds the attached view and the model it makes for it; detaching drops the view and releases the
 * model.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements ViewAttachable<V> {
    public V view;
    public M model;

    public abstract M createModel();

    public abstract void resetPage();

    @Override
    public void attachView(V view) {
        this.view = view;
        this.model = createModel();
    }

    @Override
    public void detachView() {
        this.view = null;
        if (model != null) {
            model.release();
        }
    }
}
