/*
 * Receives the Coral ad callbacks for a reward dialog and turns them into dialog updates,
 * analytics events and a delayed task claim. Callbacks that change views (close, load, download
 * start) first check that the host's fragment is still attached, then hand a runnable to the
 * activity's UI thread. Click, show and error only log and report an event tagged with the app
 * channel. Dismissal schedules StarTaskRunnable, which closes the dialog and may claim star task
 * points. The runnables reach the dialog and host through this listener's fields.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.util.Log;

import com.jalrarix.walke.MyApplication;
import com.tz.sdk.coral.ad.CoralAD;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation.ToastUtil;
import app.ads.CoralAdManager;
import app.analytics.AppVersion;

public final class AdLoadListener implements CoralAdManager.CoralAdListener {
    public final Dialog dialog;
    public final RewardClickListener host;

    public AdLoadListener(RewardClickListener obveVioHolder, Dialog dialog) {
        this.host = obveVioHolder;
        this.dialog = dialog;
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdClose() {
        // Nothing is run if the fragment is no longer attached when the callback arrives.
        if (!this.host.fragment.isAdded()) {
            return;
        }
        // runOnUiThread runs the runnable at once when already on the main thread and queues it
        // otherwise; requireActivity would throw for a detached fragment, which the check above
        // prevents.
        this.host.fragment.requireActivity().runOnUiThread(new DownloadDoneRunnable(this));
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdClicked() {
        Log.e("sj==ad", "onAdClicked");
        MobclickAgent.onEvent(MyApplication.appContext, "shanhu_click", AppVersion.channel);
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdShow() {
        Log.e("sj==ad", "onAdShow");
        MobclickAgent.onEvent(MyApplication.appContext, "shanhu_show", AppVersion.channel);
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdLoaded(@NotNull CoralAD coralAD) {
        Intrinsics.checkNotNullParameter(coralAD, "ad");
        if (!this.host.fragment.isAdded()) {
            return;
        }
        // The loaded ad is passed into AdLoadSuccessRunnable so it can be used on the UI thread.
        this.host.fragment.requireActivity().runOnUiThread(new AdLoadSuccessRunnable(this, coralAD));
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdDownloadStart() {
        if (!this.host.fragment.isAdded()) {
            return;
        }
        this.host.fragment.requireActivity().runOnUiThread(new DownloadStartRunnable(this));
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdDismiss() {
        Log.e("sj==ad", "onAppInstalled");
        // getView is checked instead of calling requireView, which throws when the fragment has no
        // view; a dialog the user already closed also skips the delayed claim.
        if (!this.dialog.isShowing() || this.host.fragment.getView() == null) {
            return;
        }
        // Posting to the fragment's view runs StarTaskRunnable on the main thread after 5000 ms.
        this.host.fragment.requireView().postDelayed(new StarTaskRunnable(this), (long) 5000);
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdError(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Log.e("sj==ad", "onLoadAdFail:" + str);
        MobclickAgent.onEvent(MyApplication.appContext, "shanhu_error", AppVersion.channel);
        ToastUtil.showToast("暂无任务，请稍后重试~");
    }

    @Override // app.ads.CoralAdManager.CoralAdListener
    public void onAdComplete() {
        Log.e("sj==ad", "onAppActivated");
    }
}
