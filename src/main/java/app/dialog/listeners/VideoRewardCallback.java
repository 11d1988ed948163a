/*
 * Finishes a video reward for the owner chain VideoAdListener to VideoRewardClickListener. A
 * missing body, missing data or a code other than "200" only toasts the message and leaves the
 * dialog open. On success it dismisses the dialog, hides the reward entry and records the clicked
 * position. It then refreshes the mediation helper and shows the success dialog with the returned
 * info.
 */
package app.dialog.listeners;

import android.view.View;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;
import ads.mediation.MediationHelper;
import ads.mediation.ToastUtil;
import app.sequence.ClickSequence;
import app.sign.model.DoublePointInfo;

public final class VideoRewardCallback implements Action1<BaseDataBean<DoublePointInfo>> {

    public final VideoAdListener owner;

    public VideoRewardCallback(VideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(BaseDataBean<DoublePointInfo> it) {
        DoublePointInfo data = it != null ? it.data : null;
        if (data == null || !Intrinsics.areEqual(it.code, "200")) {
            ToastUtil.show(it != null ? it.msg : null);
            return;
        }

        this.owner.owner.dialog.dismiss();
        // GONE, so the entry no longer takes layout space.
        this.owner.owner.view.setVisibility(View.GONE);
        
        // Recorded before the refresh, which reloads the bubbles and would show the paid one again.
        ClickSequence.markClicked(MyApplication.appContext, this.owner.owner.position);
        MediationHelper.INSTANCE.refresh();
        
        this.owner.owner.fragment.showStormSuccessDialog(it.data);
    }
}
