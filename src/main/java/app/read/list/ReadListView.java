/*
 * View contract for the read list: show list data, show configuration, and toggle a loading
 * indicator.
 */
package app.read.list;

import com.garvetix.read.bean.ReadListBeanConf;
import com.garvetix.read.bean.ReadListDataBean;

import app.client.core.base.mvp.BaseView;

public interface ReadListView extends BaseView {
    void showData(ReadListDataBean data);
    void showConf(ReadListBeanConf confBean);
    void showLoading(boolean b);
}
