/*
 * Runs one countdown tick for a dialog. It decrements the seconds held in the shared CountdownTask
 * and shows them, and at zero it swaps the countdown for a clickable action button and the video
 * icon, then stops further ticks.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.Timer;

import app.ads.AdShowConfig;

/**
 * 弹窗倒计时 tick Runnable——递减秒数并更新显示；
 * 秒数归零时显示可点击的按钮和关闭图标，并取消计时器。
 * 类型不为 1 或不展示广告时按钮变绿。
 */
public final class CountdownTickRunnable3 implements Runnable {
    public final CountdownTask state;

    public CountdownTickRunnable3(CountdownTask countdownTask) {
        this.state = countdownTask;
    }

    @Override
    public final void run() {
        // The decrement comes before the display, so starting from 3 the text reads 2, 1, then 0,
        // and that zero tick takes the finish branch.
        this.state.seconds--;
        TextView textView = this.state.countdownText;
        textView.setVisibility(View.VISIBLE);
        textView = this.state.countdownText;
        textView.setText(String.valueOf(this.state.seconds));
        if (this.state.seconds == 0) {
            // The button turns green unless the access type is 1 and ads are shown; in that case
            // it keeps its current background.
            if (this.state.doublePointDetail.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
                this.state.accessDoubleDes.setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            textView = this.state.accessDoubleDes;
            textView.setVisibility(View.VISIBLE);
            textView = this.state.accessDoubleDes;
            textView.setClickable(true);
            textView = this.state.countdownText;
            textView.setVisibility(View.GONE);
            ImageView imageView = this.state.videoIcon;
            imageView.setVisibility(View.VISIBLE);
            this.state.cancel();
            this.state.timer.cancel();
        }
    }
}
