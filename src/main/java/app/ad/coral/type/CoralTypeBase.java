/*
 * Holds the shared state and event handling for one Coral ad request. Callers set requestData,
 * size, count and extras, then call prepareLoad, which validates through checkParams, fills in
 * defaults and builds adId; subclasses then start the SDK load. SDK results come back through the
 * handle methods. These wrap each ad in a CoralAD stamped by fillAdIdentity, put the outcome in a
 * Runnable and pass it to worker.onAsyncResult, which is how it reaches the listener. Click, show
 * and video-close results can trigger handleReward, and the rewarded flag lets it submit
 * rewardTask only once until that flag is cleared.
 */
package app.ad.coral.type;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdRequestData;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.ad.ADExtras;
import com.tz.sdk.core.loader.BaseWorker;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.PackageUtil;

import app.ad.coral.CoralErrorCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import shanhuAD.b;

/**
 * T is the concrete subclass, so putExtras can return it for chaining; L is the listener type each
 * subclass receives.
 */
@SuppressWarnings("unchecked")
public class CoralTypeBase<T extends CoralTypeBase, L extends CoralADListener> extends ADExtras {
    public L listener;
    public RewardTask rewardTask;
    public AdRequestData requestData;
    public int adWidth;
    public int adHeight;
    public int adCount;
    public AdID adId;
    public b adInstance;
    /**
     * Defaults to true, so isInstalled drops ads whose package is already installed unless the
     * extra "exclude_installed_package" is set to false.
     */
    public boolean excludeInstalled = true;
    /**
     * Set by handleClick to the last clicked ad; ClickNotifier reads it later, when the worker
     * runs it.
     */
    public CoralAD currentAd;
    public Context context;
    public BaseWorker worker;
    public boolean exposed;
    public boolean rewarded;
    public boolean submitted;
    public boolean pendingLoad;
    /**
     * Used as the ad type by fillAdIdentity only when no rewardTask is set.
     */
    public int defaultAdType;

    public CoralTypeBase(Context context, BaseWorker worker) {
        this.context = context;
        this.worker = worker;
    }

    /**
     * These static setters each store the flag and return the same value, so a call can sit inside
     * an expression.
     */
    public static boolean setSubmitted(CoralTypeBase type, boolean submitted) {
        type.submitted = submitted;
        return submitted;
    }

    public static boolean setPendingLoad(CoralTypeBase type, boolean pendingLoad) {
        type.pendingLoad = pendingLoad;
        return pendingLoad;
    }

    public static boolean setExposed(CoralTypeBase type, boolean exposed) {
        type.exposed = exposed;
        return exposed;
    }

    public final void fillAdIdentity(CoralAD ad) {
        // For example, a rewardTask whose getTaskType returns 5 gives ad type "5"; with no
        // rewardTask, defaultAdType is used, which is 0 unless set.
        ad.setAdType(String.valueOf(rewardTask != null ? rewardTask.getTaskType() : defaultAdType));
        // Before prepareLoad runs, adId is null and the position id is left unset.
        if (adId != null) {
            ad.setPositionId(String.valueOf(adId.posID));
        }
    }

    /**
     * Works like with(HashMap) but returns the concrete subclass type, so calls can be chained.
     */
    public T putExtras(@NonNull HashMap<String, Object> extras) {
        super.with(extras);
        return (T) this;
    }

    @Override
    public Object with(@NonNull HashMap tMap) {
        super.with(tMap);
        return this;
    }

    @Override
    public Object with(@NonNull String key, Object value) {
        super.with(key, value);
        return this;
    }

    public void handleNativeClick(NativeUnifiedADData unifiedADData, AdMetaInfo info) {
        // info takes priority over unifiedADData; when both are null, a CoralAD is still built
        // from a null AdMetaInfo.
        handleClick(info != null ? new CoralAD(info) : unifiedADData != null ? new CoralAD(unifiedADData) : new CoralAD((AdMetaInfo) null));
    }

    public void handleLoadedList(List<AdMetaInfo> list) {
        List<CoralAD> ads = new ArrayList<>();
        for (AdMetaInfo info : list) {
            CoralAD ad = new CoralAD(info);
            // Installed ads are skipped, so the list delivered to the listener can be empty even
            // when the SDK returned ads.
            if (!isInstalled(ad)) {
                ad.setExtra(adInstance);
                fillAdIdentity(ad);
                ads.add(ad);
            }
        }
        LogUtil.debug("TZSDK_CoralTypeBase_whenAdLoaded", ads.toString(), true);
        FeedLoadedTask task = new FeedLoadedTask(this, ads);
        if (worker != null) worker.onAsyncResult(task, false);
    }

    public void handleErrorCode(int eventCode) {
        CoralEventTask task = new CoralEventTask(this, eventCode);
        if (worker != null) worker.onAsyncResult(task, false);
    }

    public void handleShowInfo(AdMetaInfo info) {
        handleShow(new CoralAD(info));
    }

    public void handleReward(boolean fromRemote, CoralAD ad) {
        // A reward is given only when the callback returned true and no reward was given yet.
        // rewarded is set before the rewardTask check, so even without a task the single reward is
        // used up.
        if (!fromRemote || rewarded) return;
        rewarded = true;
        if (rewardTask != null)
            rewardTask.submit(context, ad, listener);
    }

    @CallSuper
    public boolean checkParams() {
        int errorCode;
        // The do/while(false) lets each failed check break out with its code to the one
        // handleError call below; when all checks pass, the method returns true inside the loop.
        do {
            if (requestData == null) {
                errorCode = 303;
                break;
            }

            // Zero size and count pass these checks and get defaults in prepareLoad; only negative
            // values fail.
            if (adWidth < 0 || adHeight < 0) {
                errorCode = 304;
                break;
            }

            if (adCount < 0) {
                errorCode = 305;
                break;
            }
            if (mExtras != null && mExtras.containsKey("exclude_installed_package")) {
                try {
                    // A null value or a non-Boolean value is caught and fails the check with code
                    // 313.
                    excludeInstalled = (Boolean) Objects.requireNonNull(mExtras.get("exclude_installed_package"));
                } catch (NullPointerException | ClassCastException e) {
                    e.printStackTrace();
                    errorCode = 313;
                    break;
                }
            }
            return true;
        } while (false);
        handleError(errorCode);
        return false;
    }

    public boolean isInstalled(CoralAD ad) {
        // When excludeInstalled is false, the package lookup is skipped.
        return excludeInstalled && PackageUtil.isPackageInstalled(context, ad.getPackageName());
    }

    public void handleShow(CoralAD ad) {
        // A null ad becomes an empty CoralAD, so the notifier and the reporter still receive an
        // object.
        if (ad == null) ad = new CoralAD();
        fillAdIdentity(ad);
        LogUtil.debug("TZSDK_CoralTypeBase_whenAdShow", ad.toString(), true);
        ShowNotifier runnable = new ShowNotifier(this, ad);
        if (worker != null) worker.onAsyncResult(runnable, false);
        // The event is reported even when there is no worker or listener.
        ReporterEngine.get().onAdEvent(ADEvent.Show, ad);
    }

    public void handleAdError(ADError error) {
        // Unlike handleError, this keeps the SDK's own code and message and queues an
        // AdFailedRunnable rather than an AdFailedTask.
        CoralErrorCodes errorCodes = new CoralErrorCodes(error.code,error.msg);
        LogUtil.error("TZSDK_CoralTypeBase_whenAdError", errorCodes.toString(), false);
        AdFailedRunnable runnable = new AdFailedRunnable(this, errorCodes);
        if (worker != null) worker.onAsyncResult(runnable, false);
    }

    public void handleError(int errorCode) {
        CoralErrorCodes errorCodes = new CoralErrorCodes(errorCode);
        LogUtil.error("TZSDK_CoralTypeBase_whenAdError", errorCodes.toString(), false);
        AdFailedTask task = new AdFailedTask(this, errorCodes);
        if (worker != null) worker.onAsyncResult(task, false);
    }

    @CallSuper
    public boolean prepareLoad() {
        // checkParams has already reported the error through handleError, so the caller only sees
        // false.
        if (!checkParams()) return false;
        // For example, width 0, height 0 and count 0 become 968, 300 and 1; nonzero values are
        // kept.
        if (adWidth == 0) adWidth = 968;
        if (adHeight == 0) adHeight = 300;
        if (adCount == 0) adCount = 1;
        // requestData is non-null here because checkParams rejects a null value with code 303.
        adId = new AdID(requestData.positionId, null, adWidth, adHeight);
        return true;
    }

    public void handleClick(CoralAD ad) {
        if (ad == null) ad = new CoralAD();
        // currentAd is stored before the notifier is queued, so ClickNotifier and the reward step
        // both act on this click.
        currentAd = ad;
        fillAdIdentity(ad);
        if (listener != null) {
            listener.bindToH5Listener(currentAd);
        }
        LogUtil.debug("TZSDK_CoralTypeBase_whenAdClicked", currentAd.toString(), true);
        ClickNotifier notifier = new ClickNotifier(this);
        if (worker != null) worker.onAsyncResult(notifier, false);
        ReporterEngine.get().onAdEvent(ADEvent.Click, currentAd);
    }

    public void handleLoaded(CoralAD ad) {
        // A null ad gives the listener a null list rather than an empty one; an installed ad gives
        // an empty list.
        List<CoralAD> coralADs = ad == null ? null : new ArrayList<>();
        if (coralADs != null && !isInstalled(ad)) {
            ad.setExtra(adInstance);
            fillAdIdentity(ad);
            coralADs.add(ad);
        }
        LogUtil.debug("TZSDK_CoralTypeBase_whenAdLoaded", coralADs + "", true);
        LoadedNotifier notifier = new LoadedNotifier(this, coralADs);
        if (worker != null) worker.onAsyncResult(notifier, false);
    }
}
