/*
 * Wraps one template feed ad: it builds one of four image layouts from the ad data, routes clicks
 * to a landing page or a download dialog, and reports exposure and click events. Data enters
 * through setData, which resets the click flag and calls initView; initView reads the spec type
 * and calls createView, which builds the view, wires the load listener and this object as click
 * handler, then reports an exposure. The constructor registers with ObserverHub under a random key
 * so that update receives close, message and activity events, and destroy removes that
 * registration. setLoadListener must come before setData, because the listener is handed to the
 * view only when the view is built.
 */
package app.feed.image.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;
import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;
import com.mediamain.android.view.feed.FoxTempletInfoFeedLeftImageView;
import com.mediamain.android.view.feed.FoxTempletInfoFeedRightImageView;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAd;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAdView;

import java.lang.ref.WeakReference;
import java.util.UUID;

import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.EventReporter;
import sdk.crash.report.CrashReporter;
import app.fox.view.helper.DownloadDialogHelper;
import app.fox.view.helper.ObserverHub;
import app.fox.view.helper.UrlUtils;
import app.fox.view.helper.ValueListener;

public class TempletFeedAd implements View.OnClickListener, IFoxTempletInfoFeedAd, ValueListener {
    /**
     * Copied from the ad data in initView. createView maps 1 to the right-image layout, 2 to
     * bottom, 3 to left and 4 to group; any other value builds no view.
     */
    public int specType;// 1右侧图，2底部图，3左侧图，4组图
    /**
     * Stays null until createView matches a spec type. While it is null, getSpecType returns -1
     * and getView must not be called.
     */
    public IFoxTempletInfoFeedAdView adView;
    /**
     * Set by the ObserverHub event whose key contains "key_activity_example" and read by
     * notifyActivity. Being weak, it does not keep that activity alive.
     */
    public WeakReference<FoxActivity> activityRef;
    public Context context;
    public FoxResponseBean.DataBean adData;
    public FoxTempletInfoFeedHolder.LoadInfoAdListener loadInfoListener;
    /**
     * Guards reportEvent(1) so the click URL is requested at most once per data set. setData
     * resets it, and setClickReported can override it.
     */
    public boolean clickReported = false;// 是否上报过点击信息
    /**
     * A random UUID used as the ObserverHub key, as the shared-preferences key under which onClick
     * stores adPosition, and as an argument to FoxActivity.oĀ00000o.
     */
    public String uniqueKey;
    public int adPosition;// 广告位置

    public TempletFeedAd(Context context) {
        this.context = context;
        uniqueKey = UUID.randomUUID().toString();
        ObserverHub.getInstance().addListener(uniqueKey, this);
    }

    @Override
    public void destroy() {
        try {
            FoxBaseLogUtils.d("FoxTempletInfoFeedAd——>destroy()");
            // Once context is cleared, a later onClick can no longer show the download dialog and
            // always takes the FoxActivity path. Exceptions are reported to CrashReporter, not
            // thrown.
            context = null;
            if (adView != null) {
                adView.destroy();
            }
            ObserverHub.getInstance().removeListener(uniqueKey, this);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public int getSpecType() {
        return adView != null ? adView.getSpecType() : -1;
    }

    @Override
    @NonNull
    public View getView() {
        return adView.getView();
    }

    @Override
    public void onClick(View v) {
        // Does nothing until data is set. The steps run in order: notify the listener, store the
        // position under uniqueKey, open the target, then report the click once.
        try {
            if (adData == null) return;
            if (loadInfoListener != null) {
                loadInfoListener.onAdClick();
            }
            if (!f.ā(uniqueKey)) {
                FoxBaseSPUtils.getInstance().setString(uniqueKey, adPosition + "");
            }
            FoxBaseLogUtils.d("FoxTempletInfoFeedAd——>onAdClick" + adData.getActivityUrl());
            if (!f.ā(adData.getActivityUrl())) {
                // A download ad whose URL contains ".apk" opens the download dialog on the live
                // activity. Every other non-empty URL goes through FoxActivity.oĀ00000o after
                // UrlUtils.withHttpPrefix, and that includes a download ad when context is not an
                // unfinished Activity.
                if (adData.getDownloadAd() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    if (adData.getActivityUrl().contains(".apk")) {
                        DownloadDialogHelper.showDownloadDialog((Activity) context, adData.getActivityUrl(), 1, "", adData);
                    }else{
                        FoxActivity.oĀ00000o(FoxSDK.getContext(), uniqueKey, UrlUtils.withHttpPrefix(adData.getActivityUrl()), FoxSDKType.FOX_TEMPLET_INFO_FEED.getCode());
                    }
                } else {
                    FoxActivity.oĀ00000o(FoxSDK.getContext(), uniqueKey, UrlUtils.withHttpPrefix(adData.getActivityUrl()), FoxSDKType.FOX_TEMPLET_INFO_FEED.getCode());
                }
            }
            if (!clickReported) {
                reportEvent(1);
                clickReported = true;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public void setData(FoxResponseBean.DataBean dataBean) {
        this.adData = dataBean;
        // Resetting the flag here lets each new data set report one click of its own.
        clickReported = false;// 默认没有点击上报
        initView();
    }

    @Override
    public void setImageMargin(int i, int i1, int i2, int i3) {
        // These style setters act only on a view that has already been built. Calls made before
        // setData are dropped, not stored for later.
        if (adView != null) {
            adView.setImageMargin(i, i1, i2, i3);
        }
    }

    @Override
    public void setImageSize(float v, float v1) {
        if (adView != null) {
            adView.setImageSize(v, v1);
        }
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (adView != null) {
            adView.setScaleType(scaleType);
        }
    }

    @Override
    public void setTextColor(int i) {
        if (adView != null) {
            adView.setTextColor(i);
        }
    }

    @Override
    public void setTextSize(float v) {
        if (adView != null) {
            adView.setTextSize(v);
        }
    }

    @Override
    public void update(String arg, Object obj) {
        try {
            // Keys are matched with contains and checked in order, so a key that holds both
            // "key_ad_clos" and "key_ad_message" counts as a close. A value of the wrong type is
            // ignored, except for the activity event, where a non-FoxActivity value throws
            // ClassCastException and the catch reports it.
            if (f.ā(arg)) return;
            if (arg.contains("key_ad_clos")) {
                if (loadInfoListener != null && obj instanceof String) {
                    loadInfoListener.onAdActivityClose((String) obj);
                }
                return;
            }
            if (arg.contains("key_ad_message")) {
                if (loadInfoListener != null && obj instanceof MessageData) {
                    loadInfoListener.onAdMessage((MessageData) obj);
                }
                return;
            }
            if (arg.contains("key_activity_example")) {
                activityRef = new WeakReference<>((FoxActivity) obj);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a fresh adView for the current spec type. reportEvent(0) sits outside the
     * null check, so an exposure is reported even when no layout matched.
     */
    public final void createView() {
       if (specType == 1) {
            adView = new FoxTempletInfoFeedRightImageView(context);
        } else if (specType == 2) {
            adView = new FoxTempletInfoFeedBottomImageView(context);
        } else if (specType == 3) {
            adView = new FoxTempletInfoFeedLeftImageView(context);
        } else if (specType == 4) {
            adView = new FoxTempletInfoFeedGroupImageView(context);
        }
        if (adView != null) {
            adView.setData(adData);
            adView.setListener(loadInfoListener);
            adView.getView().setOnClickListener(this);
        }
        reportEvent(0);
    }

    public void notifyActivity(int i, String message) {
        try {
            // Does nothing when no activity event has arrived yet or when the activity has been
            // garbage-collected.
            FoxActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null) {
                activity.oĀ00000o(i, message);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public void setLoadListener(FoxTempletInfoFeedHolder.LoadInfoAdListener loadListener) {
        loadInfoListener = loadListener;
    }

    public void setClickReported(boolean b) {
        clickReported = b;
    }

    public void setAdPosition(int position) {
        adPosition = position;
    }

    public final void initView() {
        if (adData != null) {
            specType = adData.getSpecType();// 1右侧图，2底部图，3左侧图，4组图
            createView();
        }
    }

    /**
     * Type 0 is an exposure and type 1 a click; any other type sends nothing. For example,
     * reportEvent(1) on a download ad whose URL ends in ".apk" first logs the download event with
     * operateType 1, then requests getReportClickUrl().
     */
    public final void reportEvent(int type) {
        try {
            if (adData == null) return;
            String url = null;
            if (type == 0) {
                reportDownload("AppId.66.101.6", 0);
                url = adData.getReportExposureUrl();
            } else if (type == 1) {
                reportDownload("AppId.66.101.6", 1);
                url = adData.getReportClickUrl();
            }
            // A null or empty report URL stops here, after the download log has already been sent.
            if (f.ā(url)) return;
            FoxBaseLogUtils.d("FoxTempletInfoFeedAd——>doResponse——>logType:" + type + "——>url:" + url);
            HttpClient.request(url).execute(new TempletFeedAdCallback(this));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public final void reportDownload(String dpm, int operateType) {
        // The test here uses endsWith, while onClick's dialog test uses contains, so a URL with
        // ".apk" in the middle opens the dialog but sends no download log.
        if (adData != null && adData.getDownloadAd() && adData.getActivityUrl().endsWith(".apk")) {
            EventReporter report = EventReporter.forType(157);
            report.putParam("dpm", dpm + "");
            report.putParam("apk_down_scenes", "1");
            report.putParam("promote_url", adData.getActivityUrl() + "");// 目标链接
            report.putParam("operateType", operateType + "");
            report.reportDsmLog(adData.getSdkDsmLogRsp());
        }
    }
}
