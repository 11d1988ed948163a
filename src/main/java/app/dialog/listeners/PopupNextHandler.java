package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.csxx.walker.R;

import app.sign.model.DoublePointDetail;
import u10c.Oou1010000Oo.u100_2;

/**
 * 加倍成功后更新弹窗按钮并显示结果
 */
public final class PopupNextHandler<T> implements u100_2<BaseDataBean<DoublePointDetail>> {
    public final ExtraRewardHolder holder;

    public PopupNextHandler(ExtraRewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> data) {
        DoublePointDetail detail = holder.outer.rewardData.thirdRef;
        // Resets the double flag to 0 and copies the returned point and money, so the stored
        // detail matches the response.
        detail.accessDoublePoint = 0;
        detail.point = data.data.point;
        detail.money = data.data.money;
        ((ImageView) holder.outer.taskRef.element).setImageResource(R.drawable.icon_idiom_dialog_next_button);
        TextView nextText = (TextView) holder.outer.stateRef.element;
        nextText.setVisibility(View.GONE);
        ImageView doubleButton = (ImageView) holder.outer.buttonRef.element;
        doubleButton.setVisibility(View.GONE);
        DialogController.showStormSuccessDialog(holder.outer.fragment, data.data);
    }
}
