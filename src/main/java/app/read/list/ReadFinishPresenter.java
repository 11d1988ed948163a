/*
 * Presenter contract for requesting a task finish on behalf of an attached ReadFinishView.
 */
package app.read.list;

import app.client.core.base.mvp.ViewAttachable;

public interface ReadFinishPresenter extends ViewAttachable<ReadFinishView> {
    void loadFinish(String taskId, int finishType);
}
