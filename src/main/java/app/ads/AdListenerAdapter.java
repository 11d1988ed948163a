/*
 * Adapts the Coral ad SDK's callbacks into calls on a CoralAdManager.CoralAdListener, so callers
 * see one simpler set of ad events. Loading, showing, clicking and failing pass straight through,
 * and the app download lifecycle is mapped onto the listener's completion and closing events. Most
 * overrides still defer to the SDK's own handling for their return value. Task and H5 hooks only
 * forward to the superclass.
 */
package app.ads;

import android.util.Log;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADError;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdListenerAdapter extends CoralADListener {

    public AdListenerAdapter(CoralAdManager.CoralAdListener listener) {
        this.listener = listener;
    }

    public final CoralAdManager.CoralAdListener listener;

    @Override
    public void beforeSubmitTask(@NotNull RewardTask rewardTask, @Nullable CoralAD coralAD) {
        super.beforeSubmitTask(rewardTask, coralAD);
    }

    @Override
    public boolean download(@NotNull DownloadProcess downloadProcess) {
        return super.download(downloadProcess);
    }

    @Override
    public void onAdFailed(@NotNull ADError adError) {
        // The error is sent to the listener as its toString() text before the SDK's default
        // failure handling runs.
        listener.onAdError(adError.toString());
        super.onAdFailed(adError);
    }

    @Override
    public void onAdLoaded(@Nullable List<CoralAD> adList) {
        // Only the first ad is delivered; any further ads in the list are dropped.
        if (adList != null && !adList.isEmpty()) {
            listener.onAdLoaded(adList.get(0));
        } else {
            // A null or empty list is reported as an error and logged under the manager's tag, so
            // the listener still gets exactly one outcome per load.
            listener.onAdError("下载类103广告返回数量0");
            Log.e(CoralAdManager.INSTANCE.getLogTag(), "下载类103广告返回数量0");
        }

    }

    @Override
    public boolean onTaskAvailable(@NotNull RewardTask rewardTask) {
        return super.onTaskAvailable(rewardTask);
    }

    @Override
    public boolean onTaskNotAvailable(int errorCode, @NotNull ADError adError) {
        return super.onTaskNotAvailable(errorCode, adError);
    }

    @Override
    public boolean openH5(@NotNull CoralAD markS, @NotNull String url) {
        return super.openH5(markS, url);
    }

    @Override
    public boolean onAdClicked(@Nullable CoralAD ad) {
        listener.onAdClicked();
        return super.onAdClicked(ad);
    }

    @Override
    public boolean onAdShow(@Nullable CoralAD ad) {
        listener.onAdShow();
        return super.onAdShow(ad);
    }

    @Override
    public boolean onAppActivated(@Nullable CoralAD ad, @Nullable String realUrl, @Nullable String browserName) {
        // Activation of the installed app counts as completion of the ad.
        listener.onAdComplete();
        // Returns true directly instead of deferring to the superclass, unlike the other app
        // lifecycle hooks.
        return true;
    }

    @Override
    public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String fileUrl, @Nullable String browserName) {
        // A finished download is reported as a close; install later arrives as dismiss.
        listener.onAdClose();
        return super.onAppDownloaded(ad, fileUrl, browserName);
    }

    @Override
    public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String fileUrl) {
        listener.onAdDownloadStart();
        return super.onAppDownloading(ad, fileUrl);
    }

    @Override
    public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String realUrl, @Nullable String browserName) {
        listener.onAdDismiss();
        return super.onAppInstalled(ad, realUrl, browserName);
    }
}
