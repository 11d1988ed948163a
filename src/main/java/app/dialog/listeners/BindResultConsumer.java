package app.dialog.listeners;

import android.view.View;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.DoublePointInfo;
import app.sequence.ClickSequence;
import ads.mediation.MediationHelper;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 请求结果处理
 * 成功（有数据且 code 为 "200"）时隐藏按钮并更新界面
 */
public final class BindResultConsumer implements Action1<BaseDataBean<DoublePointInfo>> {

    public final TaskItemClickListener presenter;
    public final View view;

    public BindResultConsumer(TaskItemClickListener presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void call(BaseDataBean<DoublePointInfo> bean) {
        // A null bean or null data skips all handling, and no message is shown.
        DoublePointInfo data = bean != null ? bean.data : null;
        // areEqual is null-safe, so a missing code simply fails the check.
        if (data != null && Intrinsics.areEqual(bean.code, "200")) {
            // Hides the clicked view, then records the item position, refreshes the
            // list and shows the result.
            view.setVisibility(View.GONE);
            // Recorded before the refresh, which reloads the bubbles and would show the paid one again.
            ClickSequence.markClicked(MyApplication.appContext, presenter.position);
            MediationHelper.INSTANCE.refresh();
            presenter.fragment.showStormSuccessDialog(bean.data);
        }
    }

}
