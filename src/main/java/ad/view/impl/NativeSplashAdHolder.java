/*
 * Runs one native splash ad. Each load method stores the listener and any custom image, then
 * loadSplash creates a fresh FoxNewShView and asks FoxView for ad data with a
 * NativeSplashServingCallback. Results return through deliverAdData or deliverError. renderAdData
 * fills the view, chooses between the custom image and the served image, and reports
 * splashAdSuccess with the view. sendMessage and destroy act on the view created by the latest
 * load.
 */
package ad.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxNewShView;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.holder.FoxNativeSplashHolder;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;
import app.fox.view.helper.UrlUtils;

/**
 * 开屏的管理类
 */
public class NativeSplashAdHolder implements FoxNativeSplashHolder {

    /**
     * 广告bean数据
     */
    public FoxResponseBean.DataBean adData;
    /**
     * 当前上下文
     */
    public Context context;

    /**
     * 广告位id
     */
    public int slotId;
    /**
     * 广告 userId
     */
    public String userId;
    /**
     * 是否使用默认图片
     */
    public boolean useDefaultImage = true;
    /**
     * 资源图片的bitmap
     */
    public Bitmap customBitmap;
    /**
     * 资源图片的url
     */
    public String imageUrl;


    /**
     * appKey
     */
    public String appKey;
    /**
     * 密钥
     */
    public String appSecret;

    /**
     * 视图
     */
    public FoxNewShView splashView;

    /**
     * Every load path sets this listener, so a new load replaces the previous one.
     */
    public LoadSplashAdListener splashListener;

    public static LoadSplashAdListener getSplashListener(NativeSplashAdHolder holder) {
        return holder.splashListener;
    }

    @Override
    public void destroy() {
        if (splashView != null) {
            splashView.destroy();
        }
    }

    @Override
    public void loadCustomImage(int slotId, String userId, String imgUri, @NonNull LoadSplashAdListener listener) {

        this.useDefaultImage = false;
        this.splashListener = listener;
        // When f.ā accepts imgUri, the method returns after storing the listener. No request is
        // made and no callback fires.
        if (f.ā(imgUri)) {
            return;
        }
        // 判断imgUri是否为网络路径
        if (imgUri.startsWith("http") || imgUri.startsWith("https")) {
            imageUrl = imgUri;
        } else {
            customBitmap = BitmapFactory.decodeFile(imgUri);
        }

        this.loadSplash(slotId, userId);
    }

    @Override
    public void loadSplashAd(int slotId, @NonNull LoadSplashAdListener listener) {
        // An empty user id is passed, so renderAdData leaves the activity URL unchanged.
        this.loadSplashAd(slotId, "", listener);
    }

    @Override
    public void loadSplashAd(int slotId, String userid,@NonNull LoadSplashAdListener listener) {

        // 认为监听对象是一定不为空的
        this.context = SdkCore.getContext();
        this.splashListener = listener;

        this.loadSplash(slotId, userid);
    }

    @Override
    public void sendMessage(int what, String msg) {
        this.splashView.sendMessage(what, msg);
    }

    @Override
    public void setConfigInfo(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * 广告被构造器初始化好后, 需要被装载于 广告管理类
     */
    public static void deliverAdData(NativeSplashAdHolder holder, FoxResponseBean.DataBean dataBean) {
        holder.renderAdData(dataBean);
    }

    /**
     * 通知错误信息
     */
    public static void deliverError(NativeSplashAdHolder splashAdHolder, LoadSplashAdListener listener, int errCode, String errMsg) {
        splashAdHolder.notifyLoadError(listener, errCode, errMsg);
    }

    public final void loadSplash(int slotId, String userId) {
        // The SDK context is used when no load method has set one.
        if (context == null) {
            context = SdkCore.getContext();
        }
        this.slotId = slotId;
        this.userId = userId;
        // Each call builds a new view and attaches the current listener, so callers must store the
        // listener before calling.
        this.splashView = new FoxNewShView(context);
        this.splashView.setAdListener(this.splashListener);

        try {

            Map<String, String> extras = new HashMap<>();
            extras.put("slotAccessType", "0");
            extras.put("slotSceneType", Integer.toString(FoxSDKType.FOX_NATIVE_SPLASH.getCode()));

            FoxView.build().loadAdRequest(slotId, userId, false,
                    this.appKey, this.appSecret, extras, null,
                    new NativeSplashServingCallback(this));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            notifyLoadError(splashListener, FoxSDKError.UNKNOWN.getCode(), FoxSDKError.UNKNOWN.getMessage());
        }
    }

    @Override
    public void loadCustomImage(int slotId, String userId, Bitmap bitmap, @NonNull LoadSplashAdListener listener) {
        this.useDefaultImage = false;
        this.splashListener = listener;
        this.customBitmap = bitmap;

        this.loadSplash(slotId, userId);
    }

    @Override
    public void loadCustomImage(int slotId, String userId, int resId, @NonNull LoadSplashAdListener listener) {
        // The resource is decoded with the SDK context's resources, and the load then follows the
        // bitmap path.
        Bitmap imageBitmap = BitmapFactory.decodeResource(SdkCore.getContext().getResources(), resId);

        this.loadCustomImage(slotId, userId, imageBitmap, listener);
    }

    public final void renderAdData(FoxResponseBean.DataBean dataBean) {

        this.adData = dataBean;

        // 渲染广告内容
        if (!f.ā(userId)) {
            adData.setActivityUrl(Uri.parse(dataBean.getActivityUrl()).buildUpon()
                    .appendQueryParameter("userId", this.userId).build().toString());
        }
        splashView.setData(this.adData);
        splashView.setSlotId(slotId);

        // An sckId of 0 means the custom image is used, with the URL taking priority over the
        // bitmap. If neither is present, the error is reported and no success follows. Otherwise
        // the served image URL is used after UrlUtils.withHttpPrefix.
        if (dataBean.getSckId() == 0) {
            // 使用自定义图片
            if (!f.ā(imageUrl)) {
                splashView.setImageUrl(imageUrl);
            } else if (this.customBitmap != null) {
                splashView.setImageSrc(customBitmap);
            } else {
                notifyLoadError(
                        this.splashListener, FoxSDKError.INVALID_CUSTOM_IMAGE_URI.getCode(), FoxSDKError.INVALID_CUSTOM_IMAGE_URI.getMessage()

                );
                return;
            }
        } else {
            String url = dataBean.getImageUrl();
            splashView.setImageUrl(UrlUtils.withHttpPrefix(url));
        }

        // The visibility of the close timer and the ad icon comes from the served data.
        splashView.setTimeViewIsDisplay(dataBean.isVisibleOfCloseButton());
        splashView.setAdViewIsDisplay(dataBean.isVisibleOfIcon());

        // 一切准备就绪
        if (this.splashListener != null) {
            splashListener.splashAdSuccess(splashView);
        }
    }

    /**
     * Both callbacks fire, onError first and then onFailedToReceiveAd. A null listener means
     * nothing is reported.
     */
    public final void notifyLoadError(LoadSplashAdListener listener, int code, String msg) {
        if (listener != null) {
            listener.onError(msg);
            listener.onFailedToReceiveAd(code, msg);
        }
    }
}
