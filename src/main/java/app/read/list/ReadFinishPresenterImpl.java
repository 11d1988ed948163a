/*
 * Sends finish requests through a ReadFinishRequester model. A successful ReadFinishBean goes to
 * the attached view's showFinish, and an error string is shown as a toast.
 */
package app.read.list;

import app.log.ToastUtil;
import app.read.task.ReadFinishRequester;

import com.garvetix.read.bean.ReadFinishBean;

import app.client.core.base.mvp.BasePresenter;
import app.client.core.base.mvp.BaseView;

public class ReadFinishPresenterImpl extends BasePresenter<ReadFinishView, ReadFinishModel> implements ReadFinishPresenter {
    public static BaseView getFinishView(ReadFinishPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public ReadFinishModel createModel() {
        return new ReadFinishRequester();
    }

    @Override
    public void resetPage() {
        view.setPage(0);
    }

    @Override
    public void loadFinish(String taskId, int finishType) {
        model.requestFinish(taskId, finishType, new ReadFinishRequester.ReadFinishListener() {
            @Override
            public void onFinished(ReadFinishBean bean) {
                ((ReadFinishView) getFinishView(ReadFinishPresenterImpl.this)).showFinish(bean);
            }

            @Override
            public void onError(String errorNum) {
                ToastUtil.showToast(errorNum);
            }
        });
    }
}
