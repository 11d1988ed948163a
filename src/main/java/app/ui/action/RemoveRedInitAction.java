/*
 * Rx success callback for the RemoveRedActivity start-up request: it stores the returned
 * continuity number as the launch count, builds and refreshes the item views, and wires the back
 * button.
 */
package app.ui.action;

import android.widget.ImageView;

import app.sign.model.ContinuityInfo;
import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.R;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RemoveRedActivity;
import rx.functions.Action1;

/**
 * RemoveRedInitAction：保存返回的数值，初始化并刷新 RemoveRedActivity 的界面，再设置返回按钮。
 */
public final class RemoveRedInitAction<T> implements Action1<BaseDataBean<ContinuityInfo>> {
    public final RemoveRedActivity activity;

    @Override
    public final void call(BaseDataBean<ContinuityInfo> result) {
        // GiftClickListener compares item indices against this count; result.data must be
        // non-null, or this line throws.
        MyApplication.instance.setLaunchCount(result.data.continuityNumber);
        activity.initItemViews();
        activity.refreshUi();
        ImageView ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new RemoveRedCloseClickListener(this));
    }

    public RemoveRedInitAction(RemoveRedActivity activity) {
        this.activity = activity;
    }
}
