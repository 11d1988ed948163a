// Stand-in for the H5 ad SDK (com.mediamain.android) native interactive ad. loadAd asks FoxView
// for the slot's ad (answered through the app's AdServingCallback); show() builds the app's
// popups and web views: the activity popup (AdActivityDialog, type 100), the reward popup
// (AdRewardDialog, 200) and my prize (PrizeWebDialog, 300), each web view with the app's
// AdWebViewClient (which injects the JS bridge), ProgressChromeClient and WebViewDownloadListener.
package com.mediamain.android.nativead;

import android.app.Activity;

import com.mediamain.android.base.util.f;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;

import java.util.HashMap;
import java.util.Map;

import app.ad.web.ui.ActivityDialogListener;
import app.ad.web.ui.AdActivityDialog;
import app.ad.web.ui.AdRewardDialog;
import app.ad.web.ui.AdServingCallback;
import app.ad.web.ui.AdWebViewCallback;
import app.ad.web.ui.AdWebViewClient;
import app.ad.web.ui.NativeAdH5CallBack;
import app.ad.web.ui.PrizeDialogListener;
import app.ad.web.ui.PrizeWebDialog;
import app.ad.web.ui.ProgressChromeClient;
import app.ad.web.ui.RewardDialogListener;
import app.ad.web.ui.WebViewDownloadListener;
import app.report.popup.PopupBuilder;

public class Ad {
    public BasePopupView mActivityDialog;
    public BasePopupView mRewardDialog;
    public BasePopupView mMyPrizeDialog;
    public AdWebView mActivityWebView;
    public AdWebView mInsertWebView;
    public AdWebView mRewardWebView;
    public AdCallBack mAdCallBack;
    public FoxResponseBean.DataBean mData;
    public String mUserId;
    public boolean is_exposure;
    public boolean is_clicked;

    private final Activity activity;
    private String slotId = "";
    private String deviceId = "";
    private String activityHost = "";
    private int adType = 1;
    private boolean landPageShow;
    private boolean rewardShow;
    private AdWebViewClient activityWebViewClient;

    public Ad(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the slot's ad; with autoShow the popups open when it arrives. */
    public void loadAd(int slotId, String userId, boolean autoShow) {
        this.slotId = String.valueOf(slotId);
        this.mUserId = userId;
        this.deviceId = f.oOOē00oOOမē();
        Map<String, String> params = new HashMap<>();
        params.put("slotAccessType", "0");
        FoxView.build().loadAdRequest(slotId, userId, false, FoxSDK.getAppKey(), FoxSDK.getAppSecret(), params, null,
                new AdServingCallback(this, false, autoShow));
    }

    /** Builds the popups and loads the activity page; the popup opens when the page has loaded. */
    public void show() {
        if (activity == null || activity.isFinishing() || mData == null) return;
        if (mActivityWebView == null) {
            mActivityWebView = new AdWebView(activity, this, 100);
            mRewardWebView = new AdWebView(activity, this, 200);
            mActivityDialog = new AdActivityDialog(activity, slotId, mActivityWebView);
            new PopupBuilder.Builder(activity).setDarkTheme(true).setAutoDismiss(false).setDismissOnBackPress(true)
                    .setListener(new ActivityDialogListener(this)).applyTo(mActivityDialog);
            mRewardDialog = new AdRewardDialog(activity, mRewardWebView);
            new PopupBuilder.Builder(activity).setDarkTheme(true).setAutoDismiss(false).setDismissOnBackPress(false)
                    .setListener(new RewardDialogListener(this)).applyTo(mRewardDialog);
            mMyPrizeDialog = new PrizeWebDialog(activity, this);
            new PopupBuilder.Builder(activity).setDarkTheme(true).setAutoDismiss(false).setDismissOnBackPress(true)
                    .setListener(new PrizeDialogListener(this)).applyTo(mMyPrizeDialog);
            AdWebViewCallback callback = new AdWebViewCallback(this);
            NativeAdH5CallBack h5CallBack = new NativeAdH5CallBack(this);
            activityWebViewClient = new AdWebViewClient(this, mActivityWebView, callback, h5CallBack);
            mActivityWebView.setWebViewClient(activityWebViewClient);
            mActivityWebView.setWebChromeClient(new ProgressChromeClient(this));
            mActivityWebView.setDownloadListener(new WebViewDownloadListener(mActivityWebView));
            mRewardWebView.setWebViewClient(new AdWebViewClient(this, mRewardWebView, callback, h5CallBack));
            mRewardWebView.setWebChromeClient(new ProgressChromeClient(this));
            mRewardWebView.setDownloadListener(new WebViewDownloadListener(mRewardWebView));
        }
        mActivityWebView.loadUrl(mData.getActivityUrl());
    }

    public Activity getActivity() { return activity; }
    public BasePopupView getActivityDialog() { return mActivityDialog; }
    public BasePopupView getRewardDialog() { return mRewardDialog; }
    public BasePopupView getMyPrizeDialog() { return mMyPrizeDialog; }
    public AdWebView getActivityWebView() { return mActivityWebView; }
    public AdWebView getInsertWebView() { return mInsertWebView; }
    public AdWebView getRewardWebView() { return mRewardWebView; }
    public AdWebViewClient getActivityWebViewClient() { return activityWebViewClient; }
    /** no insert (interstitial) web view in this stand-in */
    public AdWebViewClient getInsertAdWebViewClient() { return null; }
    public String getActivityHost() { return activityHost; }
    public void setActivityHost(String host) { this.activityHost = host; }
    public AdCallBack getAdCallBack() { return mAdCallBack; }
    /** the insert wrapper; null: the ad shows as a popup */
    public Object getAdWrap() { return null; }
    public int getAd_type() { return adType; }
    public FoxResponseBean.DataBean getData() { return mData; }
    public String getDeviceId() { return deviceId; }
    public String getMoreEngineUrl() { return mData == null ? "" : mData.getActivityUrl(); }
    public String getSlotId() { return slotId; }
    public String getUserId() { return mUserId; }
    public String getAppKey() { return FoxSDK.getAppKey(); }
    public void setLandPageShow(boolean show) { this.landPageShow = show; }
    public void setRewadShow(boolean show) { this.rewardShow = show; }
}
