/*
 * Answers commands that the ad's web pages send through the JS bridge, each tagged with a web view
 * type of 100, 200 or 300, which the code's own comments tie to the activity popup, the reward
 * popup and my-reward. Built from an Ad, it caches the ad's dialogs, callback and activity. Built
 * from a PopupActivityController, only jump2Land and modalClose do any work, and they pass it to
 * the controller. Most handlers return early when the activity is missing or finishing, then load
 * URLs, show or close dialogs, and report a tracking event named after the command.
 */
package app.ad.web.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.AdCallBack;
import com.mediamain.android.nativead.PopupActivityController;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.mediamain.android.view.FoxActivity;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.SdkCore;
import app.log.TextFileUtil;
import ads.tracking.util.EventReporter;
import ads.mediation.ToastUtil;
import sdk.crash.report.CrashReporter;
import app.ad.web.util.AdDownloadUtil;
import app.ad.web.util.UrlUtil;

public class NativeAdH5CallBack implements H5CallBack {

    /**
     * This is null when the object is built from a PopupActivityController, and jump2Land and
     * modalClose check it to choose the controller path.
     */
    public Ad ad;

    public PopupActivityController popupController;

    /**
     * These four fields are read once from the ad in the Ad constructor and are not reassigned in
     * this class, so a dialog the ad creates later is not seen through them.
     */
    public Activity activity;
    public BasePopupView activityDialog;
    public BasePopupView rewardDialog;
    public AdCallBack adCallBack;

    /**
     * On a controller-only instance, ad and activity stay null, so every handler except jump2Land
     * and modalClose returns early or does nothing.
     */
    public NativeAdH5CallBack(PopupActivityController ad) {
        this.popupController = ad;
    }

    public NativeAdH5CallBack(Ad ad) {
        this.ad = ad;
        activityDialog = this.ad.getActivityDialog();
        rewardDialog = this.ad.getRewardDialog();
        adCallBack = this.ad.getAdCallBack();
        activity = this.ad.getActivity();
    }

    @Override
    public void changeActivity(int webViewType, JSONObject param) {

        // With no live activity, nothing is loaded and no event is reported.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Types 100 and 300 reload both web views with the more-engine URL plus the page's
        // userType; type 200 only reports the event.
        if (webViewType == 100 || webViewType == 300) {
            WebView activityWebView = ad.getActivityWebView();
            WebView insertWebView = ad.getInsertWebView();
            try {
                String userType = param.getString("userType");

                // This is plain concatenation with '&': a base ending in ?x=1 with userType 2
                // gives ?x=1&userType=2, and the value is appended as given.
                String url = ad.getMoreEngineUrl() + "&userType=" + userType;

                if (activityWebView != null) {
                    activityWebView.loadUrl(url);
                    // Each web view that was loaded gets setNeedsHistoryClear(true) on its client,
                    // and a missing client is skipped.
                    if (ad.getActivityWebViewClient() != null)
                        ad.getActivityWebViewClient().setNeedsHistoryClear(true);
                }

                if (insertWebView != null) {
                    insertWebView.loadUrl(url);

                    if (ad.getInsertAdWebViewClient() != null)
                        ad.getInsertAdWebViewClient().setNeedsHistoryClear(true);
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
                String url = ad.getMoreEngineUrl();
                if (activityWebView != null) {
                    activityWebView.loadUrl(url);
                    if (ad.getActivityWebViewClient() != null)
                        ad.getActivityWebViewClient().setNeedsHistoryClear(true);
                }

                if (insertWebView != null) {
                    insertWebView.loadUrl(url);
                    if (ad.getInsertAdWebViewClient() != null)
                        ad.getInsertAdWebViewClient().setNeedsHistoryClear(true);
                }
            }

        }

        // The event is reported for every webViewType that passes the guard, including types that
        // did nothing.
        EventReporter reporter = EventReporter.forEvent("changeActivity", ad);
        reporter.putParam("webViewType", webViewType + "");
        reporter.reportEvent();
    }

    @Override
    public void myPrize(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only type 300 opens the prize dialog; types 100 and 200 just show a toast saying the
        // operation is not supported.
        if (webViewType == 100) {//活动弹窗
            ToastUtil.show("弹窗式不支持当前操作");

        } else if (webViewType == 200) {//奖励弹窗
            ToastUtil.show("奖励弹窗不支持当前操作");

        } else if (webViewType == 300) {//我的奖励
            try {
                String url;

                if (param.getString("jumpUrl").startsWith("//")) {
                    url = "http:" + param.getString("jumpUrl");

                } else {
                    url = param.getString("jumpUrl");
                }
                // The ad's prize dialog must be a PrizeWebDialog for this cast to succeed.
                PrizeWebDialog myPrizeDialog = (PrizeWebDialog) ad.getMyPrizeDialog();
                if (myPrizeDialog != null) {
                    myPrizeDialog.ā();
                    // The URL is loaded by a LoadUrlRunnable posted 100 ms after ā() is called on
                    // the dialog, not right away.
                    myPrizeDialog.postDelayed(new LoadUrlRunnable(this, myPrizeDialog, url), 100L);
                }
                // When jumpUrl is missing, the exception skips this block, so no event is
                // reported.
                EventReporter reporter = EventReporter.forEvent("myPrize", ad);
                reporter.putParam("webViewType", webViewType + "");
                reporter.putParam("url", url + "");
                reporter.reportEvent();
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void jump2Land(int webViewType, JSONObject param) {
        // On the controller path, jumpUrl is normalised and handed to the controller, with no
        // activity guard and no webViewType check.
        if (ad == null && popupController != null) {
            try {
                String url;
                if (param.getString("jumpUrl").startsWith("//")) {
                    url = "http:" + param.getString("jumpUrl");
                } else {
                    url = param.getString("jumpUrl");

                }
                FoxBaseLogUtils.v("land page url:" + url);
                popupController.jump2Land(url);
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A new request id is made for each call and is used by types 100 and 300.
        String foxRequestId = UUID.randomUUID().toString();
        // Types 100 and 300 run the same steps: normalise the URL, pass it with the request id and
        // the slot id to the static oĀ00000o call, then report the event.
        if (webViewType == 100) {//活动弹窗
            try {
                String jumpUrl = param.getString("jumpUrl");
                String url;
                if (jumpUrl.startsWith("//")) {
                    url = "http:" + jumpUrl;
                } else {
                    url = jumpUrl;
                }
                FoxBaseLogUtils.vTag("AdCallBackImpl", url);

                FoxActivity.oĀ00000o(SdkCore.getContext(), foxRequestId, ad.getSlotId(), url, FoxSDKType.NATIVE_AD.getCode());

                EventReporter reporter = EventReporter.forEvent("jump2Land", ad);
                reporter.putParam("webViewType", webViewType + "");
                reporter.putParam("url", url + "");
                reporter.reportEvent();
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        } else if (webViewType == 200) {//奖励弹窗
            // Type 200 does not normalise jumpUrl. A link that UrlUtil.isApkUrl accepts goes to
            // AdDownloadUtil with the URL's parameter; any other link loads in the reward web
            // view.
            try {
                String jumpUrl = param.getString("jumpUrl");

                FoxBaseLogUtils.vTag("AdCallBackImpl", jumpUrl);
                if (UrlUtil.isApkUrl(jumpUrl)) {//下载地址
                    AdDownloadUtil.downloadOrInstall(activity, ad != null ? ad.getSlotId() : "", UrlUtil.getUrlParam(jumpUrl));
                } else if (ad != null) {
                    if (ad.getRewardDialog() != null)
                        ad.getRewardWebView().loadUrl(jumpUrl);
                }
                EventReporter reporter = EventReporter.forEvent("jump2Land", ad);
                reporter.putParam("webViewType", webViewType + "");
                reporter.putParam("url", jumpUrl + "");
                reporter.reportEvent();
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        } else if (webViewType == 300) {
            try {
                String url;

                if (param.getString("jumpUrl").startsWith("//")) {
                    url = "http:" + param.getString("jumpUrl");

                } else {
                    url = param.getString("jumpUrl");
                }
                FoxBaseLogUtils.vTag("AdCallBackImpl", url);

                FoxActivity.oĀ00000o(SdkCore.getContext(), foxRequestId, ad.getSlotId(), url, FoxSDKType.NATIVE_AD.getCode());

                EventReporter reporter = EventReporter.forEvent("jump2Land", ad);
                reporter.putParam("webViewType", webViewType + "");
                reporter.putParam("url", url + "");
                reporter.reportEvent();
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
    }


    /**
     * Only the activity guard runs; nothing else happens and no event is reported.
     */
    @Override
    public void hasNoTimes(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
    }

    /**
     * Like hasNoTimes, this runs the guard only.
     */
    @Override
    public void btnClick(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
    }

    /**
     * Like hasNoTimes, this runs the guard only.
     */
    @Override
    public void imgClick(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
    }

    @Override
    public void modalShow(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Types 100 and 300 call ā() on the cached reward dialog, and the event is reported for
        // every type.
        if (webViewType == 100 || webViewType == 300) {
            if (rewardDialog != null) {
                rewardDialog.ā();
            }
        }
        EventReporter reporter = EventReporter.forEvent("modalShow", ad);
        reporter.putParam("webViewType", webViewType + "");
        reporter.reportEvent();
    }

    @Override
    public void modalClose(int webViewType, JSONObject param) {
        // The controller path closes the popup through the controller and reports no event.
        if (ad == null && popupController != null) {

            popupController.popupClose();

            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Type 100 closes the activity dialog only when Ĉ() returns true, first loading
        // about:blank into its web view and clearing its history. Types 200 and 300 close the
        // reward dialog under the same Ĉ() check.
        if (webViewType == 100) {//活动弹窗
            if (activityDialog != null && activityDialog.Ĉ()) {
                if (ad != null && ad.getActivityWebView() != null) {
                    ad.getActivityWebView().loadUrl("about:blank");
                    ad.getActivityWebView().clearHistory();
                }
                activityDialog.OOoć000OOoهć();
            }
        } else if (webViewType == 200 || webViewType == 300) {
            if (rewardDialog != null && rewardDialog.Ĉ()) {
                rewardDialog.OOoć000OOoهć();
            }

        }
        EventReporter reporter = EventReporter.forEvent("modalClose", ad);
        reporter.putParam("webViewType", webViewType + "");
        reporter.reportEvent();
    }

    /**
     * Like hasNoTimes, this runs the guard only.
     */
    @Override
    public void userStartBtn(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
    }

    /**
     * This is forwarded to the ad without the activity guard and is ignored on a controller-only
     * instance.
     */
    @Override
    public void setLandPageShow(boolean tag) {
        if (ad != null) {

            ad.setLandPageShow(tag);
        }
    }

    @Override
    public void setRewardShow(boolean tag) {
        if (ad != null) {

            ad.setRewadShow(tag);
        }
    }

    @Override
    public void initRewardWebView(int webViewType, JSONObject param) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Types 100 and 300 fill the bundled fox_web_reward.html asset with the page's params and
        // load it into the reward web view, using the ad's activity host as the base URL. A
        // failure is reported and the event is still sent.
        if (webViewType == 100 || webViewType == 300) {
            String template = TextFileUtil.readAsset(SdkCore.getContext(), "fox_web_reward.html");
            try {
                String html = AdDownloadUtil.fillTemplate(template, param);

                FoxBaseLogUtils.vTag("AdCallBackImpl", html);
                ad.getRewardWebView().loadDataWithBaseURL(ad.getActivityHost(), html, "text/HTML", "UTF-8", null);
                // When the reward dialog is an AdRewardDialog, it is made closable and its close
                // button is hidden. RewardDialogListener.onClose hides the button again and turns
                // closable off.
                if (rewardDialog instanceof AdRewardDialog) {
                    ((AdRewardDialog) rewardDialog).setClosable(true);
                    if (((AdRewardDialog) rewardDialog).getCloseButton() != null) {
                        ((AdRewardDialog) rewardDialog).getCloseButton().setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
        EventReporter reporter = EventReporter.forEvent("initRewardWebView", ad);
        reporter.putParam("webViewType", webViewType + "");
        reporter.reportEvent();
    }
}
