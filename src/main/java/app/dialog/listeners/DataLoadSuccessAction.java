/*
 * Handles a successful idiom quiz load: marks the hint as shown, passes the response data to the
 * fragment, then refreshes the grid after the data is set.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import rx.functions.Action1;
import app.sign.model.IdiomQuiz;

/**
 * 习语数据加载成功处理——设置 hintShown=true、绑定习语数据、刷新网格。
 */
public final class DataLoadSuccessAction implements Action1<BaseDataBean<IdiomQuiz>> {

    public final IdiomFragment holder;

    public DataLoadSuccessAction(IdiomFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void call(BaseDataBean<IdiomQuiz> baseDataBean) {
        holder.setHintShown(true);
        holder.setGuessInfo(baseDataBean.data);
        holder.refreshGrid();
    }
}
