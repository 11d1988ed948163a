package reader.ui.base.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvetix.read.ui.base.BaseActivity;

/**
 * Hands the broadcasts a screen registered for back to that screen.
 */
public class ActionReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public ActionReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onActionReceived(context, intent);
    }
}
