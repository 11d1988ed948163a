/*
 * Presenter for the read list that hands each load to a ReadJsDownloader model and forwards
 * results to the attached ReadListView. All requests share one DownloadCallback type, so each
 * anonymous callback ignores the result kinds its request does not use. loadConf acts only on
 * configuration and loadReadData only on data. loadConfFor turns loading on when configuration
 * arrives, and turns it off with a toast on error. The six static getters all return the same view
 * field.
 */
package app.read.list;

import app.log.ToastUtil;
import app.read.task.ReadJsDownloader;

import com.garvetix.read.bean.ReadListBeanConf;
import com.garvetix.read.bean.ReadListDataBean;

import app.client.core.base.mvp.BasePresenter;
import app.client.core.base.mvp.BaseView;

public class ReadListPresenterImpl extends BasePresenter<ReadListView, ReadListModel> implements ReadListPresenter {

    public static BaseView getLoadView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView getRefreshView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView getDataView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView getConfView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView getListView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView getPresenterView(ReadListPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public ReadListModel createModel() {
        return new ReadJsDownloader();
    }
    @Override
    public void loadConf() {
        model.loadConf(new ReadJsDownloader.DownloadCallback() {
            @Override
            public void onError(String message) {
                // Errors are only shown as a toast; the view is not told, so any loading state it
                // shows stays as it is.
                ToastUtil.showToast(message);
            }

            @Override
            public void onConfLoaded(ReadListBeanConf confBean) {
                ((ReadListView) getConfView(ReadListPresenterImpl.this)).showConf(confBean);
            }

            @Override
            public void onDataLoaded(ReadListDataBean dataBean) {
            }
        });
    }

    @Override
    public void resetPage() {
        view.setPage(0);
    }

    @Override
    public void loadConfFor(String url) {
        model.loadConfFor(url, new ReadJsDownloader.DownloadCallback() {
            @Override
            public void onConfLoaded(ReadListBeanConf data) {
                // Success turns the loading indicator on rather than off, and the null check skips
                // the call when no view is attached.
                if (getListView(ReadListPresenterImpl.this) != null)
                    ((ReadListView) getPresenterView(ReadListPresenterImpl.this)).showLoading(true);
            }

            @Override
            public void onDataLoaded(ReadListDataBean data) {
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                // On error loading is switched off, the opposite of the success path.
                if (getLoadView(ReadListPresenterImpl.this) != null)
                    ((ReadListView) getRefreshView(ReadListPresenterImpl.this)).showLoading(false);
            }
        });
    }

    @Override
    public void loadReadData() {
        model.loadData(new ReadJsDownloader.DownloadCallback() {
            @Override
            public void onConfLoaded(ReadListBeanConf confBean) {
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onDataLoaded(ReadListDataBean dataBean) {
                ((ReadListView) getDataView(ReadListPresenterImpl.this)).showData(dataBean);
            }
        });
    }

}
