/*
 * Presenter contract to load the list configuration, the list data, or configuration for one url.
 */
package app.read.list;

import app.client.core.base.mvp.ViewAttachable;

public interface ReadListPresenter extends ViewAttachable<ReadListView> {
    void loadConf();

    void loadReadData();

    void loadConfFor(String url);
}
