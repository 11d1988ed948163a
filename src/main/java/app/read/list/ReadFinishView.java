/*
 * View contract that receives the result of a finished read task for display.
 */
package app.read.list;

import com.garvetix.read.bean.ReadFinishBean;

import app.client.core.base.mvp.BaseView;

public interface ReadFinishView  extends BaseView {
    void showFinish(ReadFinishBean data);
}
