package app.dialog.listeners;

import android.graphics.Color;
import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.csxx.walker.R;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
import app.sign.model.DoublePointDetail;

public final class IdiomRewardReceivedSubscriber<T> implements u10c.Oou1010000Oo.u100_2<BaseDataBean<DoublePointDetail>> {
    public final FragmentHolder owner;

    public IdiomRewardReceivedSubscriber(FragmentHolder fragmentHolder) {
        this.owner = fragmentHolder;
    }

    /**
     * Marks the extra-reward row as claimed: the button becomes unclickable and greyed, and the
     * title and label change.
     */
    @Override
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        TextView textView = (TextView) this.owner.this$0.button1.element;
        u104_2.oĀ00000o((Object) textView, "tv_button1");
        // Disabled first, so this button cannot request the same reward again.
        textView.setClickable(false);
        TextView textView2 = (TextView) this.owner.this$0.title1.element;
        u104_2.oĀ00000o((Object) textView2, "tv_title1");
        textView2.setText("已完成");
        TextView textView3 = (TextView) this.owner.this$0.button1.element;
        u104_2.oĀ00000o((Object) textView3, "tv_button1");
        textView3.setText("已领取");
        ((TextView) this.owner.this$0.button1.element).setTextColor(Color.parseColor("#C0B39F"));
        ((TextView) this.owner.this$0.button1.element).setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray);
        // The code is not checked; the data is passed on as it arrives.
        IdiomFragment fragment = this.owner.this$0.fragment;
        Object data = baseDataBean.data;
        u104_2.oĀ00000o(data, "it.data");
        IdiomFragment.applyExtraRewardResult(fragment, (DoublePointDetail) data);
    }
}
