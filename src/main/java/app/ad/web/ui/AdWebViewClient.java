/*
 * Drives an ad WebView through its page lifecycle: the constructors register the JS bridge on the
 * view, and onPageStarted stamps a start time. After skipping blank pages, onPageFinished records
 * the activity host from matching URLs and unblocks images for view type 100. It then notifies the
 * WebViewCallBack, clears history once when flagged, and toggles the reward dialog's close button.
 * Last, it pushes a signed JSON bundle of device and slot data to the page through callHandler.
 * Failed loads also notify the callback and report an event, and links whose URL does not start
 * with http are diverted away from the WebView.
 */
package app.ad.web.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.AdWebView;
import com.mediamain.android.nativead.TuiaAdConfig;
import com.mediamain.android.nativead.jsbridge.BridgeWebViewClient;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.WebViewCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ads.tracking.util.DisplayUtils;
import ads.tracking.util.EventReporter;
import sdk.crash.report.CrashReporter;
import app.jsbridge.inject.JsBridgeInjector;
import app.ad.web.util.AdDownloadUtil;

public class AdWebViewClient extends BridgeWebViewClient {
    public Ad ad;
    public WebViewCallBack callBack;
    public H5CallBack h5CallBack;
    public String slotId;
    public boolean bridgeInjected = false;
    /**
     * Compared against each finished page's URL path; it keeps this value when built without an
     * Ad, otherwise updateApiPath replaces it.
     */
    public String nativeApiPath = "/native/nativeApi";
    /**
     * One-shot flag set through setNeedsHistoryClear; the next non-blank finished page clears the
     * WebView history and resets it.
     */
    public boolean needsHistoryClear;
    /**
     * Wall-clock milliseconds of the most recent page start.
     */
    public long pageStartTime;


    /**
     * Slot-only constructor: with no Ad the bridge is registered through registerDefault, and
     * nativeApiPath keeps its default.
     */
    public AdWebViewClient(BaseJsBridgeWebView webView, String slotId,
                           WebViewCallBack callBack, H5CallBack h5CallBack) {
        super(webView);
        this.callBack = callBack;
        this.slotId = slotId;
        this.h5CallBack = h5CallBack;
        if (!bridgeInjected) {
            JsBridgeInjector injector = new JsBridgeInjector();
            injector.registerDefault(webView, h5CallBack);
            bridgeInjected = true;
        }
    }

    /**
     * Ad-backed constructor: ad must be non-null, since the slot id is read from it before the
     * bridge is injected and nativeApiPath is chosen.
     */
    public AdWebViewClient(Ad ad, BaseJsBridgeWebView webView,
                           WebViewCallBack callBack, H5CallBack h5CallBack) {
        super(webView);
        this.ad = ad;
        this.slotId = ad.getSlotId();
        this.callBack = callBack;
        this.h5CallBack = h5CallBack;
        if (!bridgeInjected) {
            JsBridgeInjector injector = new JsBridgeInjector();
            injector.inject(this.ad, webView, h5CallBack);
            bridgeInjected = true;
        }
        updateApiPath(this.ad);
    }

    /**
     * 为nativeApiPath赋值，如果type等于2为插页广告，nativeApiPath的值为/native/interstitial，否则为/activity/index
     */
    public final void updateApiPath(Ad ad) {
        if (ad.getAd_type() == 2) {
            nativeApiPath = "/native/interstitial";
        } else {
            nativeApiPath = "/activity/index";
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        super.doUpdateVisitedHistory(webView, s, b);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        pageStartTime = System.currentTimeMillis();

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        try {
            // Blank and empty URLs end here, so no callback, history clear or event happens for
            // them; url.equals runs first, so a null url throws into the catch.
            if (url.equals("about:blank") || TextUtils.isEmpty(url)) {
                return;
            }

            // A URL whose scheme has no handler throws here, and the catch skips every later step.
            URL obj = new URL(url);
            String path = obj.getPath();
            FoxBaseLogUtils.vTag("AdWebViewClient", "path====>" + path);
            if (path.equals(nativeApiPath)) {
                updateActivityHost(url);
            }

            // && binds tighter than ||, so this matches a port-5555 page ending in /entry.html, or
            // any URL containing dui88debug=true.
            if (obj.getPort() == 5555 && url.endsWith("/entry.html") || url.contains("dui88debug=true")) {
                updateActivityHost(url);
            }

            // The unconditional cast means a plain WebView throws here; type 100 unblocks images
            // and, on the native API path, hides the dialog back button.
            if (((AdWebView) webView).getWebViewType() == 100) {
                webView.getSettings().setBlockNetworkImage(false);
                webView.getSettings().setLoadsImagesAutomatically(true);
                if (path.equals(nativeApiPath)) {
                    updateActivityHost(url);
                    setAdImageVisibility(View.GONE);
                }
            }

            if (callBack != null && webView instanceof AdWebView) {
                callBack.onPageFinished(webView, ((AdWebView) webView).getWebViewType());
            }

            // Injects the bridge here only when the constructor has not already done so.
            if (!bridgeInjected) {
                new JsBridgeInjector().inject(ad, (BaseJsBridgeWebView) webView, h5CallBack);
                bridgeInjected = true;
            }


            // Clearing after the load finishes and then resetting the flag limits the clear to
            // this one page.
            if (needsHistoryClear) {
                webView.clearHistory();
                needsHistoryClear = false;
            }

            // When the reward dialog passes Ĉ(), its close button is hidden on the page whose URL
            // equals the stored activity host and shown on any other page.
            if (ad != null) {
                BasePopupView rewardDialog = ad.getRewardDialog();
                if (rewardDialog != null && rewardDialog.Ĉ()) {
                    if (((AdRewardDialog) rewardDialog).getCloseButton() != null) {
                        if (url.equals(ad.getActivityHost())) {
                            ((AdRewardDialog) rewardDialog).getCloseButton().setVisibility(View.GONE);
                        } else {
                            ((AdRewardDialog) rewardDialog).getCloseButton().setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Every non-blank page that gets this far receives the device bundle and produces an
            // onPageFinished event carrying its URL.
            sendAdInfo((AdWebView) webView);

            EventReporter reporter = EventReporter.forEvent("onPageFinished", ad);
            reporter.putParam("url", url);
            reporter.reportEvent();
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);


    }

    /**
     * 为html注入对象
     */
    public final void sendAdInfo(AdWebView webView) throws JSONException {
//        callHandler是直接调用js代码
        JSONObject json = new JSONObject();
        // Builds the JSON passed to the page's functionInJs handler; a JSONException propagates to
        // onPageFinished's catch.
        json.put("sdkVersion", "3.1.1.1");
        json.put("appName", f.O0oOġ0O0oOϐġ() + "");
        json.put("manufacturer", Build.MANUFACTURER + "");
        json.put("model", f.ooĖ000ooǤĖ() + "");
        json.put("androidId", f.O0oĠ00O0oၞĠ() + "");
        json.put("osVersion", Build.VERSION.RELEASE + "");
        json.put("appKey", f.O0oĆ000O0o());
        // slotId prefers the ad, then the constructor's slot id, else an empty string.
        if (ad != null) {
            json.put("slotId", ad.getSlotId());
        } else if (!TextUtils.isEmpty(slotId)) {
            json.put("slotId", slotId);
        } else {
            json.put("slotId", "");
        }
        json.put("os", "Android");

        // md is decoded twice before signing, e.g. %2541 becomes %41 and then A.
        String md = AdDownloadUtil.getEncryptedDeviceInfo(FoxBaseUtils.oĀ00000o());
        json.put("md", md);

        long timestamp = System.currentTimeMillis();
        json.put("timestamp", timestamp);
        // Math.random() lies in [0,1), so the nonce falls in [100000, 1000000); r=0.5 gives
        // 550000.
        int randomNum = (int) ((Math.random() * 9 + 1) * 100000);
        json.put("nonce", randomNum);

        String meDecod;
        try {
            meDecod = URLDecoder.decode(URLDecoder.decode(md, "UTF-8"), "UTF-8");
            FoxBaseLogUtils.dTag(null, "md  is  " + md, "  meDecod is  " + meDecod);
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, the raw md is signed instead.
            meDecod = md;
            CrashReporter.reportCrash(e);
        }

        // Signed with the same nonce and timestamp placed in the JSON, so those fields match the
        // signature.
        String signature = AdDownloadUtil.buildSignature(TuiaAdConfig.getAppSecret(), meDecod, randomNum, timestamp);
        FoxBaseLogUtils.dTag(null, "md  is  " + md, "  meDecod is  " + meDecod, " signature is " + signature);
        json.put("signature", signature);

        // Without an ad, empty device and user ids are sent and no type; with one, "pop" is sent
        // when getAdWrap() is null and "insert" otherwise.
        String deviceId = ad == null ? "" : ad.getDeviceId() + "";
        json.put("device_Id", deviceId);
        String userId = ad == null ? "" : ad.getUserId() + "";
        json.put("userId", userId);
        if (ad != null) {
            json.put("type", ad.getAdWrap() == null ? "pop" : "insert");
        }

        // The density is truncated, e.g. 2.75 becomes "2"; width and height are the view's current
        // pixel size, 0 before layout.
        json.put("dpr", (int) DisplayUtils.getDensity() + "");
        json.put("webViewWidth", webView.getWidth());
        json.put("webViewHeight", webView.getHeight());
        // A null callback means any reply from the page is ignored.
        webView.callHandler("functionInJs", json.toString(), null);
    }


    public void setNeedsHistoryClear(boolean clear) {
        this.needsHistoryClear = clear;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Log.d("AdWebViewClient", "=====onReceivedError=====errorCode=" + errorCode + "  description===》" + description);
        // A failed load still reports a finish to the callback, so callers see one for both
        // outcomes.
        if (callBack != null && webView instanceof AdWebView) {
            callBack.onPageFinished(webView, ((AdWebView) webView).getWebViewType());
        }

        EventReporter reporter = EventReporter.forEvent("onReceivedError", ad);
        reporter.putParam("url", failingUrl);
        reporter.reportEvent();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false leaves a null URL to the WebView's default handling.
        if (url == null) {
            return false;
        }
        try {
            // The bridge superclass gets the first claim on each URL.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }

            // Any URL not starting with http is passed, as a parsed Uri with
            // FoxBaseUtils.oĀ00000o(), to f.oĀ00000o, and the WebView does not load it.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                f.oĀ00000o(FoxBaseUtils.oĀ00000o(), Uri.parse(url));
                return true;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
            // A failure while handling blocks the load instead of letting the WebView continue.
            return true;
        }

        return false;
    }

    public final void setAdImageVisibility(int visibility) {
        if (ad == null) {
            return;
        }
        // Casts the activity dialog to AdActivityDialog; the back button is changed only if it
        // exists.
        ImageView imageView = ((AdActivityDialog) ad.getActivityDialog()).getBackButton();
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }

    public final void updateActivityHost(String url) {
        if (ad == null) {
            return;
        }
        URL obj = null;
        try {
            obj = new URL(url);
            String activityHost = obj.getProtocol() + "://" + obj.getHost() + "/";
            FoxBaseLogUtils.vTag("AdWebViewClient", "ActivityHost====>" + activityHost);
            ad.setActivityHost(activityHost);

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            // On a parse failure a fixed default host is stored, so the ad always ends up with
            // one.
            ad.setActivityHost("https://activity.example/");
        }
    }

}
