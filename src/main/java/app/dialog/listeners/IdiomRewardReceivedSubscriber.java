/*
 * Runs when the idiom extra-reward claim returns. It switches the first task row of the owning
 * WatchVideoClickListener to a finished, greyed, non-clickable state. It then asks the
 * IdiomFragment to show the success dialog with the returned detail.
 */
package app.dialog.listeners;

import android.graphics.Color;
import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.csxx.walker.R;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DoublePointDetail;

public final class IdiomRewardReceivedSubscriber implements rx.functions.Action1<BaseDataBean<DoublePointDetail>> {
    public final WatchVideoClickListener owner;

    public IdiomRewardReceivedSubscriber(WatchVideoClickListener fragmentHolder) {
        this.owner = fragmentHolder;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        // button1 and title1 are holders read through element; each checkNotNullExpressionValue
        // throws if the held view is null.
        TextView textView = this.owner.button1.element;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_button1");
        textView.setClickable(false);
        TextView textView2 = this.owner.title1.element;
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_title1");
        // The title reads "completed" and the button "claimed"; the grey text colour matches the
        // grey background drawable set below.
        textView2.setText("已完成");
        TextView textView3 = this.owner.button1.element;
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_button1");
        textView3.setText("已领取");
        this.owner.button1.element.setTextColor(Color.parseColor("#C0B39F"));
        this.owner.button1.element.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray);
        IdiomFragment fragment = this.owner.taskLauncher;
        // The response code is not checked here, and data must be present or the null check throws
        // before the dialog opens.
        Object data = baseDataBean.data;
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        fragment.showStormSuccessDialog((DoublePointDetail) data);
    }
}
