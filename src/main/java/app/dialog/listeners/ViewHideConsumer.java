/*
 * Handles the double-points response for a tapped task item: on success it hides the tapped view,
 * records the item's position as clicked, refreshes mediation and shows the fragment's success
 * dialog with the returned data.
 */
package app.dialog.listeners;

import android.view.View;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.Objects;

import app.sequence.ClickSequence;
import app.sign.model.DoublePointInfo;
import ads.mediation.MediationHelper;
import rx.functions.Action1;

/**
 * 功能：消费者回调
 */
public final class ViewHideConsumer implements Action1<BaseDataBean<DoublePointInfo>> {
    public final TaskItemClickListener owner;
    public final View view;

    @Override
    public final void call(BaseDataBean<DoublePointInfo> baseDataBean) {
        DoublePointInfo info = baseDataBean != null ? baseDataBean.data : null;
        if (info != null) {
            // A null response, null data or any code other than "200" changes nothing, so the view
            // stays visible.
            if (Objects.equals(baseDataBean.code, "200")) {
                this.view.setVisibility(View.GONE);
                // Recorded before the refresh, which reloads the bubbles and would show the paid one again.
                ClickSequence.markClicked( MyApplication.appContext, this.owner.position);
                MediationHelper.INSTANCE.refresh();
                this.owner.fragment.showStormSuccessDialog(baseDataBean.data);
            }

        }
    }

    public ViewHideConsumer(TaskItemClickListener owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }
}
