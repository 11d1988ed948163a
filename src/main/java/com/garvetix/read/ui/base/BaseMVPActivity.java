/*
 * Ties a presenter to the activity. BaseActivity.onCreate calls initPresenter, which creates the
 * presenter and attaches this view, and onDestroy detaches it after the base cleanup has run.
 */
package com.garvetix.read.ui.base;

import app.client.core.base.mvp.ViewAttachable;

public abstract class BaseMVPActivity<T extends ViewAttachable> extends BaseActivity {
    public T presenter;

    public abstract T createPresenter();

    public final void setPresenter(T presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void initPresenter() {
        setPresenter(createPresenter());
        super.initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
