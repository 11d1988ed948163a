/*
 * Timer task that, on each run, posts a countdown runnable through the clock-in activity's
 * button-description text view, carrying this task along with the held status.
 */
package app.ui.action;

import android.widget.TextView;

import app.sign.model.ClockInStatus;

import com.jalrarix.walke.R;
import com.jalrarix.walke.view.activity.ClockInActivity;

import java.util.TimerTask;

/** 倒计时任务。 */
public final class ClockInCountdownTask extends TimerTask {

    /** 页面控制器。 */
    public final ClockInActivity activity;
    
    /** 打卡状态。 */
    public final ClockInStatus data;

    public ClockInCountdownTask(ClockInStatus data, ClockInActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs off the main thread, so the view work is queued on the view rather than
        // done here.
        TextView tv = (TextView) this.activity.findViewById(R.id.tv_button_des);
        tv.post(new CountdownPostRunnable(this));
    }
}
