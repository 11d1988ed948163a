package ads.mediation;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import app.sign.model.UserRefreshEvent;
import app.util.DateUtil;

/** Ticks with AdRefreshTimer; when the day changes it asks the screens to reload their daily data. */
public final class MidnightTask extends TimerTask {
    private String day = DateUtil.today();

    @Override
    public void run() {
        String today = DateUtil.today();
        if (!today.equals(day)) {
            day = today;
            EventBus.getDefault().post(new UserRefreshEvent());
        }
    }
}
