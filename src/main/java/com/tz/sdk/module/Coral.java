/*
 * Plugs an external ad library into the SDK's module interface. init starts TMSDKContext with a
 * server host chosen from manifest meta-data, polls for the device GUID and, on success,
 * initialises ShanHuAD with an H5 listener. loadAd turns each call into an AdRequest run on
 * ThreadUtil's pool, and in full-screen mode it links a RewardTaskRequest to that request.
 * buildView wraps the caller's single ad view in a NativeAdContainer and registers it for clicks.
 * init must run first, because loadAd and buildView rely on the context and H5 listener it stores.
 */
package com.tz.sdk.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADCard;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADFeed;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADNative;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADScreen;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AbsTMSConfig;
import com.tmsdk.module.coin.TMSDKContext;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.engine.ADEngineConfig;
import com.tz.sdk.core.loader.BaseWorker;
import com.tz.sdk.core.module.ADModuleError;
import com.tz.sdk.core.module.IADModule;
import com.tz.sdk.core.ui.ADContainer;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.thread.ScheduledRunnable;
import com.tz.sdk.core.utils.thread.ThreadUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import shanhuAD.b;

import app.coral.h5.CoralH5Listener;
import app.ad.coral.AdRequest;
import app.reward.task.RewardTaskRequest;
import app.reward.task.RewardTaskError;

public final class Coral implements IADModule<CoralAD, CoralADListener>
{
    /**
     * Set by init and later used by buildView to create the wrapper views, so it is null before
     * init.
     */
    public Context mContext;
    /**
     * Created only when TMSDKContext init succeeds; loadAd gives it to every listener, so
     * listeners get null if init failed or has not run.
     */
    public CoralH5Listener mCoralH5Listener;
    /**
     * Built-in hosts, used when the manifest gives none for the current mode or the package lookup
     * fails.
     */
    public final String mOnlineServer = "mazu.3g.qq.com";
    public final String mTestServer = "mazutest.3g.qq.com";

    @Override
    public ADModuleError init (final Context context, final ADEngineConfig engineConfig) {
        mContext = context;
        // Applied before init so the log flag is already set for the first TMSDKContext call.
        TMSDKContext.setTMSDKLogEnable(engineConfig.isLogEnabled());
        boolean initSuccess = TMSDKContext.init(mContext, new AbsTMSConfig()
        {
            @Override
            public String getServerAddress () {
                String serverAddress = null;    // 最后选用的服务器地址
                String onlineServer = null; // Manifest 中配置的正式服务器地址
                String testServer = null;   // Manifest 中配置的测试服务器地址
                try {
                    ApplicationInfo appInfo = mContext.getPackageManager()
                            .getApplicationInfo(mContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    Bundle bundle = appInfo.metaData;
                    if (bundle != null) {
                        onlineServer = bundle.getString("CORAL_SERVER");
                        testServer = bundle.getString("CORAL_TEST_SERVER");
                    }
                    // Test mode reads CORAL_TEST_SERVER, otherwise CORAL_SERVER; a null or
                    // whitespace-only value falls back to the built-in host, and any other value
                    // is used with surrounding spaces removed.
                    if (engineConfig.isForTest()) {
                        if (testServer == null || testServer.trim().length() == 0) {
                            serverAddress = mTestServer;
                        } else {
                            serverAddress = testServer.trim();
                        }
                    } else {
                        if (onlineServer == null || onlineServer.trim().length() == 0) {
                            serverAddress = mOnlineServer;
                        } else {
                            serverAddress = onlineServer.trim();
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Only reached if the app's own package is not found; the built-in host for
                    // the current mode is chosen instead.
                    e.printStackTrace();
                    LogUtil.debug("TZSDK_Coral_getServerAddress", e.getLocalizedMessage(), true);
                    if (engineConfig.isForTest()) {
                        serverAddress = mTestServer;
                    } else {
                        serverAddress = mOnlineServer;
                    }
                }
                LogUtil.debug("TZSDK_Coral_getServerAddress", "Sever = " + serverAddress, true);
                return serverAddress;
            }
        });
        if (initSuccess) {
            TMSDKContext.setAutoConnectionSwitch(mContext, engineConfig.isAllowAutoNetworkSwitch());
            // Runs 1 second after init, then 5 seconds after each run ends, until the GUID is
            // non-empty. An empty GUID is turned into a NullPointerException so the catch logs it;
            // catching it also keeps a scheduled task with a fixed delay from being cancelled by
            // the exception.
            ThreadUtil.doScheduledWork(new ScheduledRunnable()
            {
                @Override
                public void run () {
                    try {
                        String guid = TMSDKContext.getGUID();
                        if (TextUtils.isEmpty(guid))
                            throw new NullPointerException();
                        engineConfig.setUuid(guid);
                        // Reached only after a non-empty GUID has been stored in engineConfig.
                        finish(false);
                        LogUtil.debug("TZSDK_Coral_init", "guid is :" + engineConfig.getUuid(), false);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        LogUtil.debug("TZSDK_Coral_init", "guid is null", true);
                    }
                }
            }, 1, 5, TimeUnit.SECONDS);
            mCoralH5Listener = new CoralH5Listener(mContext);
            // Runs after TMSDKContext init because it takes TMSDKContext's application context and
            // coin product id.
            ShanHuAD.init(TMSDKContext.getApplicationContext(), mCoralH5Listener, TMSDKContext.getCoinProductId());
            return ADModuleError.MODULE_OK;
        } else {
            // On failure nothing is scheduled and mCoralH5Listener stays unset.
            return ADModuleError.MODULE_INIT_FAILED.name("珊瑚");
        }
    }

    @Override
    public void onConfigChanged (ADEngineConfig config) {
        // A null config is ignored; only the log and auto network switch flags are re-applied
        // here.
        if (config != null) {
            TMSDKContext.setTMSDKLogEnable(config.isLogEnabled());
            TMSDKContext.setAutoConnectionSwitch(mContext, config.isAllowAutoNetworkSwitch());
        }
    }

    @Override
    public void loadAd (@NonNull Context context, @NonNull ADType adType,
                        int count, int width, int height,
                        boolean isFullScreenMode, boolean acceptAllSize,
                        HashMap<String, Object> params, CoralADListener listener) {
        // Set before any branch, so the listener has the H5 listener even when loading fails
        // below.
        if (listener != null) {
            listener.setCoralH5Listener(mCoralH5Listener);
        }
        // Full-screen mode means a reward task, and params must carry task_type; without params
        // the call fails with error 2001.
        if (isFullScreenMode) { // 任务
            if (params != null) {
                Object taskTypeObj =  params.get("task_type");
                // -1 marks a missing or unparsable task_type; for example Integer 7 or "7" both
                // give 7, while "abc" stays -1 and fails with error 3101.
                int taskType = -1;
                if (taskTypeObj != null) {
                    try {
                        taskType = Integer.parseInt(String.valueOf(taskTypeObj));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.debug("TZSDK_Coral_loadAd", e.getLocalizedMessage(), true);
                    }
                }
                if (taskType == -1) {
                    ADError error = new RewardTaskError(3101);
                    LogUtil.error("TZSDK_Coral_loadAd", error.toString(), false);
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                    return;
                }
                Object accountIdObj = params.get("account_id");
                Object loginKeyObj = params.get("login_key");
                // Missing account_id or login_key become empty strings, never null.
                String accountId = accountIdObj == null ? "" : String.valueOf(accountIdObj);
                String lginKey = loginKeyObj == null ? "" : String.valueOf(loginKeyObj);
                RewardTaskRequest taskRequest = new RewardTaskRequest();
                taskRequest.taskType = taskType;
                taskRequest.accountId = accountId;
                taskRequest.loginKey = lginKey;
                AdRequest request = new AdRequest(context);
                request.adType = adType;
                request.taskType = taskType;
                request.count = count;
                request.width = width;
                request.height = height;
                // Both requests report to the same listener; next joins the ad request to the task
                // worker, and the result goes to the pool as one runnable.
                BaseWorker worker = taskRequest.listen(listener);
                ThreadUtil.doWork(worker.next(request.with(params).listen(listener)));
            } else {
                ADError error = new RewardTaskError(2001);
                LogUtil.error("TZSDK_Coral_loadAd", error.toString(), false);
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        } else {
            // Outside full-screen mode only a plain ad request is queued, with no task type.
            AdRequest request = new AdRequest(context);
            request.adType = adType;
            request.count = count;
            request.width = width;
            request.height = height;
            ThreadUtil.doWork(request.with(params).listen(listener));
        }
    }

    @Override
    public void buildView (@NonNull CoralAD coralAD,
                           @NonNull ADContainer adContainer,
                           CoralADListener listener) {
        ADError error;

        // The checks run in order and the first one that fails decides the error; an extra that is
        // not a b or an origin that is not an AdMetaInfo counts as bad data.
        if (coralAD == null || coralAD.getExtra() == null) {
            error = new ADError(ADError.Type.AD_DATA_NULL, ADSource.CORAL.getName());
        } else if (!(coralAD.getExtra() instanceof b) || !(coralAD.getOrigin() instanceof AdMetaInfo)) {
            error = new ADError(ADError.Type.AD_DATA_ERROR, ADSource.CORAL.getName());
        } else if (adContainer == null) {
            error = new ADError(ADError.Type.AD_CONTAINER_NULL, ADSource.CORAL.getName());
        } else if (adContainer.getChildCount() != 1) {
            // Exactly one child is required because that child is the view moved into the wrapper
            // below.
            error = new ADError(ADError.Type.AD_CONTAINER_WITH_ONE_CHILD, ADSource.CORAL.getName());
        } else {
            error = null;
        }

        // On any error the container is left untouched and the listener is told.
        if (error != null) {
            LogUtil.error("TZSDK_Coral_buildView", error.toString(), false);
            if (listener != null) {
                listener.onAdFailed(error);
            }
            return;
        }

        b adCard = (b) coralAD.getExtra();
        AdMetaInfo adMetaInfo = (AdMetaInfo) coralAD.getOrigin();

        // The tree becomes adContainer, then NativeAdContainer with the child's old layout params,
        // then a FrameLayout filling it, then the child filling that.
        View child = adContainer.getChildAt(0);
        // This cast throws ClassCastException if the child's layout params are not
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        // The child must leave its parent before it is added to frameLayout, since a view can have
        // only one parent.
        adContainer.removeView(child);
        NativeAdContainer nativeAdContainer = new NativeAdContainer(mContext);
        adContainer.addView(nativeAdContainer, layoutParams);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(mContext);
        nativeAdContainer.addView(frameLayout, containerParams);
        frameLayout.addView(child, containerParams);

        // Register child view for click interaction.
        if (adCard instanceof ADCard) {
            ((ADCard) adCard).registerViewForInteraction(
                    adMetaInfo, nativeAdContainer, frameLayout);
        } else if (adCard instanceof ADDownLoad) {
            ((ADDownLoad) adCard).registerViewForInteraction(
                    adMetaInfo, nativeAdContainer, frameLayout);
        } else {
            // Native, feed and screen cards register only the inner FrameLayout, not the
            // NativeAdContainer and metadata.
            ADFeed adFeed = null;
            if (adCard instanceof ADNative) {
                adFeed = (ADNative) adCard;
            } else if (adCard instanceof ADFeed) {
                adFeed = (ADFeed) adCard;
            } else if (adCard instanceof ADScreen) {
                adFeed = (ADScreen) adCard;
            }
            // For any other card type the view is already rewrapped, but no click handling is
            // registered.
            if (adFeed == null) return;
            adFeed.registerViewForInteraction(frameLayout);
        }
    }
}
