/*
 * Model contract that requests completion of a task by id and finish type, reporting back through
 * a ReadFinishListener.
 */
package app.read.list;

import app.read.task.ReadFinishRequester;

import app.client.core.base.mvp.BaseModel;

public interface ReadFinishModel  extends BaseModel {
    void requestFinish(String taskId, int finishType, ReadFinishRequester.ReadFinishListener listener);
}
