/*
 * Handles a successful double in the idiom reward popup. It stores the returned point and money in
 * the reward's point info and sets accessDoublePoint to 0. It then swaps the task image to the
 * next button, hides the state text and the double button, and opens the fragment's storm success
 * dialog with the response data.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.csxx.walker.R;

import app.sign.model.DoublePointDetail;
import rx.functions.Action1;

/**
 * 加倍成功后更新弹窗按钮并显示结果
 */
public final class PopupNextHandler implements Action1<BaseDataBean<DoublePointDetail>> {
    public final ExtraRewardClickListener holder;

    public PopupNextHandler(ExtraRewardClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> data) {
        DoublePointDetail detail = holder.rewardData.pointInfo;
        // 0 marks the detail as no longer offering a double; CountdownTicker checks this field
        // against 1.
        detail.accessDoublePoint = 0;
        detail.point = data.data.point;
        detail.money = data.data.money;
        holder.taskRef.element.setImageResource(R.drawable.icon_idiom_dialog_next_button);
        TextView nextText = holder.stateRef.element;
        nextText.setVisibility(View.GONE);
        ImageView doubleButton = holder.buttonRef.element;
        doubleButton.setVisibility(View.GONE);
        // The popup views are updated first, then the success dialog opens with the same response
        // data.
        holder.idiomFragment.showStormSuccessDialog(data.data);
    }
}
