/*
 * Performs one tick of a scratch-card dialog countdown, decrementing the owner's shared counter
 * and showing it; at zero it reveals the button and close icon, hides the number and stops both
 * the owner task and its timer.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdShowConfig;
import com.csxx.walker.R;

import java.util.Timer;

public final class CountdownTask2 implements Runnable {
    public final GuaGuaTimerTask owner;

    public CountdownTask2(GuaGuaTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The number is decremented before display, so a counter of 3 shows 2, 1 and then 0.
        owner.counter.element--;
        TextView tv_countdownNum = (TextView)owner.taskHolder.element;
        tv_countdownNum.setVisibility(View.VISIBLE);
        TextView tv_countdownNum2 = (TextView)owner.taskHolder.element;
        tv_countdownNum2.setText(String.valueOf(owner.counter.element));
        if (owner.counter.element == 0) {
            // The green background is set except when double points are allowed and ads are shown.
            if (!(owner.config.accessDoublePoint == 1 && AdShowConfig.INSTANCE.isShowAd())) {
                ((TextView)owner.dialogHolder.element).setBackgroundResource(R.drawable.bg_dialog_green_button);
            }

            TextView tv_button = (TextView)owner.dialogHolder.element;
            tv_button.setVisibility(View.VISIBLE);
            TextView tv_button2 = (TextView)owner.dialogHolder.element;
            tv_button2.setClickable(true);
            TextView tv_countdownNum3 = (TextView)owner.taskHolder.element;
            tv_countdownNum3.setVisibility(View.GONE);
            ImageView iv_close = (ImageView)owner.extraHolder.element;
            iv_close.setVisibility(View.VISIBLE);
            owner.cancel();
            ((Timer)owner.extraHolder2.element).cancel();
        }
    }
}
