package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import u10c.Oou1010000Oo.u100_2;
import app.sign.model.IdiomQuiz;

/**
 * 习语数据加载成功处理——设置 hintShown=true、绑定习语数据、刷新网格。
 */
public final class DataLoadSuccessAction<T> implements u100_2<BaseDataBean<IdiomQuiz>> {

    public final IdiomFragment holder;

    public DataLoadSuccessAction(IdiomFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void call(BaseDataBean<IdiomQuiz> baseDataBean) {
        // The hint flag is set and the quiz is bound before the refresh, so the grid redraws from
        // the new data.
        IdiomFragment.setHintShown(holder, true);
        IdiomFragment.bindQuiz(holder, baseDataBean.data);
        IdiomFragment.invokeRefreshGrid(holder);
    }
}
