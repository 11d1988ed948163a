package app.ui.action;

import android.widget.FrameLayout;

import ads.mediation.LoadingDialogHelper;
import app.data.repository.ConfigApi;
import app.ui.NetworkUtils;
import com.jalrarix.walke.R;
import com.jalrarix.walke.view.activity.SplashActivity;

import java.util.Timer;

public final class SplashAdLoader implements Runnable {

    public final SplashTimerTask state;

    public SplashAdLoader(SplashTimerTask splashTimerTask) {
        this.state = splashTimerTask;
    }

    @Override
    public final void run() {
        // The network result is kept in shownRef. The task cancels itself only when the network is
        // available; ticks queued before that find shownRef set and do nothing.
        if (state.shownRef.element) return;
        state.shownRef.element = NetworkUtils.Companion.isNetworkConnected((SplashActivity) state.dialogRef.element);
        if (state.shownRef.element) {
            //网络可用时关闭Loading
            LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
            // Stops this task and the activity's network timer, so no more ticks are queued.
            state.cancel();
            Timer networkTimer = state.activity.getNetworkTimer();
            if (networkTimer != null) {
                networkTimer.cancel();
            }

            ConfigApi.INSTANCE.fetchAppConfig().subscribe(AppConfigCallback.INSTANCE, ErrorLogger.INSTANCE);
            FrameLayout splashAdContainer = (FrameLayout) state.activity.findViewById(R.id.splashAdContainer);
            // initSdk is delayed 200 ms. Navigation and registration are posted right after it, so
            // they are queued ahead of it.
            splashAdContainer.postDelayed(new SplashPostTask(this), 200);
            splashAdContainer = (FrameLayout) state.activity.findViewById(R.id.splashAdContainer);
            splashAdContainer.post(new SplashNavigationRunnable(this));
            splashAdContainer = (FrameLayout) state.activity.findViewById(R.id.splashAdContainer);
            splashAdContainer.post(new SplashAdTask(this));
        }
    }
}
