/*
 * Turns one ad request into a started load. run() validates the count, maps the ad type to a
 * business enum, builds an AdConfig and fetches the position data. pullAd() then picks a
 * type-specific loader, copies this request's fields onto it and starts loading. Every failure
 * path goes through onGetAdFailed, which wraps a numeric code and posts a FailedNotifier through
 * the base worker. The public fields must be set before run() is called, because run and pullAd
 * read them directly, and the listener held by the base worker is passed on to whichever loader is
 * chosen.
 */
package app.ad.coral;

import android.content.Context;
import android.os.Bundle;

import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.AdRequestData;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.CoralBannerListener;
import com.tz.sdk.coral.callback.CoralSplashImageListener;
import com.tz.sdk.coral.callback.CoralVideoListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.BaseWorker;
import com.tz.sdk.core.loader.IADLoaderListener;
import com.tz.sdk.core.utils.LogUtil;

import app.sdk.ad.coral.request.type.CardAd;
import app.ad.coral.type.SplashImageCoralType;
import app.ad.coral.type.CoralTypeBase;
import app.ad.coral.type.NativeAdType;
import app.ad.coral.type.RewardVideoType;
import app.ad.coral.type.BannerAd;
import app.ad.coral.type.NativeAd;
import app.ad.coral.type.DownloadAd;
import app.ad.coral.type.FeedAd;

public final class AdRequest extends BaseWorker<AdRequest, CoralADListener> {
    public Context context;
    // 广告类型
    public ADType adType;
    // 任务类型
    public int taskType = -1;
    // 广告个数
    public int count = 1;
    /**
     * Passed unchanged to the loader as adWidth and adHeight; nothing here checks them.
     */
    public int width, height;
    /**
     * Handed to the listener by bindTask2 and copied onto the loader in pullAd.
     */
    public RewardTask rewardTask ;

    public AdRequest(Context context) {
        super();

        this.context = context;

    }

    /**
     * Gives classes outside the worker hierarchy, such as FailedNotifier, read access to the
     * listener held by the base worker; getListener below returns the same field.
     */
    public static IADLoaderListener getAdListener(AdRequest request) {
        return request.mIADLoaderListener;
    }

    public static IADLoaderListener getListener(AdRequest request) {
        return request.mIADLoaderListener;
    }



    /**
     * Stores the task and, if a listener is already set, binds the task to it as well. A listener
     * set later is not bound here, though pullAd still copies the task onto the loader. Returns
     * this for chaining.
     */
    public AdRequest bindTask2(RewardTask rewardTask){
        this.rewardTask = rewardTask;

        if(mIADLoaderListener != null){
            mIADLoaderListener.bindTask(this.rewardTask);
        }

        return this;
    }


    @Override
    public void doNext() {
    }

    @Override
    public void run() {
        // Negative counts are rejected before any config is built.
        if (count < 0) {
            onGetAdFailed(305);
            return;
        }
        // 构建临时配置
        Bundle bundle = new Bundle();
        // A count of 0 is sent as 1: count 0 gives AD_NUM 1, while count 3 gives AD_NUM 3.
        bundle.putInt(AdConfig.AD_KEY.AD_NUM.toString(), count == 0 ? 1 : count);


        // 广告类型转换为业务类型
        String businessName;
        // Each ad type maps to the name of a business enum constant. Any type not listed falls to
        // the default name, which valueOf rejects, so the request ends with code 301.
        switch (adType) {
            case APP_DOWNLOAD:
                businessName = "COIN_DOWNLOAD_APP_AD";
                break;
            case BANNER:
                businessName = "COIN_BANNER_EXIT";
                break;
            case CARD:
                businessName = "COIN_CARD_GIVE";
                break;
            case INFO_FEED:
                businessName = "COIN_FEED_EXIT";
                break;
            case INTERSTITIAL:
                businessName = "COIN_TIPS_EXIT";
                break;
            case NATIVE:
                businessName = "COIN_SCROLL_EXIT";
                break;
            case REWARD_VIDEO:
                businessName = "COIN_VIDEO_EXIT";
                break;
            case SPLASH_IMAGE:
                businessName = "COIN_SPLASH_EXIT";
                break;
            case SPLASH_VIDEO:
                businessName = "COIN_SLASH_VIDEO";
                break;
            default:
                businessName = "";
                break;
        }
        AdConfig.BUSINESS business;
        try {
            business = AdConfig.BUSINESS.valueOf(businessName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.debug("TZSDK_ADTypeTransformer_transformBy", e.getLocalizedMessage(), true);
            business = null;
        }
        if(business == null){
            onGetAdFailed(301);
            return;
        }

        // A task id other than -1 takes precedence over the business derived above. The business
        // check still runs first, so an unmappable adType fails even when taskType is set.
        AdConfig adConfig = taskType != -1
                ? new AdConfig(taskType, bundle) : new AdConfig(business, bundle);



        // 加载广告
        try {
            // checkParam is given the config and a value of 5000 ms. A null result from the lookup
            // fails with 300, and an IllegalArgumentException from either call fails with 306.
            AdRequestData requestData = AdConfigManager.getSimplePositionAdConfig(
                    AdConfigManager.checkParam(adConfig, 5 * 1000));


            if(requestData == null){
                onGetAdFailed(300);
                return;
            }

            pullAd(requestData);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onGetAdFailed(306);


        }
    }


    /**
     * Picks the loader for adType, hands it the worker's listener and starts it. For splash image,
     * banner and reward video, the listener must be the matching specialised listener type,
     * otherwise the request fails with 308 before any loader is built. A null listener passes both
     * the check and the cast. SPLASH_VIDEO builds no loader, so nothing is loaded for it.
     */
    public final void pullAd(AdRequestData requestData){

        CoralTypeBase coralTypeBase = null;
        switch (adType){
            case INFO_FEED:
                coralTypeBase = new FeedAd(context,this);
                coralTypeBase.listener = mIADLoaderListener;
                break;

            case INTERSTITIAL:
                coralTypeBase = new NativeAdType(context,this);
                coralTypeBase.listener = mIADLoaderListener;
                break;
            case NATIVE:
                coralTypeBase = new NativeAd(context,this);//综合的Coral的请求类的子类
                coralTypeBase.listener = mIADLoaderListener;//将CoralAdListener赋给具体的请求类
                break;
            case SPLASH_IMAGE:
                if (mIADLoaderListener != null && !(mIADLoaderListener instanceof CoralSplashImageListener)){//判断listener是否为CoralSplashImageListener的实例
                    onGetAdFailed(308);
                    return;
                }
                coralTypeBase = new SplashImageCoralType(context,this);
                coralTypeBase.listener = (CoralSplashImageListener) mIADLoaderListener;

                break;

            case SPLASH_VIDEO:
                // 这个暂未支持
                break;

            case BANNER:
                if (mIADLoaderListener != null && !(mIADLoaderListener instanceof CoralBannerListener)){//判断listener是否为CoralBannerListener的实例
                    onGetAdFailed(308);
                    return;
                }
                coralTypeBase = new BannerAd(context,this);
                coralTypeBase.listener = (CoralBannerListener) mIADLoaderListener;//将CoralBannerListener赋给具体的请求类
                break;

            case REWARD_VIDEO:
                if (mIADLoaderListener != null && !(mIADLoaderListener instanceof CoralVideoListener)){//判断listener是否为CoralVideoListener的实例
                    onGetAdFailed(308);
                    return;
                }
                coralTypeBase = new RewardVideoType(context,this);
                coralTypeBase.listener = (CoralVideoListener) mIADLoaderListener;

                break;

            case APP_DOWNLOAD:
                coralTypeBase = new DownloadAd(context,this);
                coralTypeBase.listener = mIADLoaderListener;
                break;

            case CARD:
                coralTypeBase = new CardAd(context,this);
                coralTypeBase.listener = mIADLoaderListener;
                break;
        }

        // Fields are copied onto the loader before prepareLoad, so it sees the same sizes, count,
        // task and position data as this request; putExtras passes on the base worker's extras.
        if(coralTypeBase != null){
            LogUtil.debug("TZSDK_ADRequest_pullAd", toString(), false);


            // 加载广告，发起广告请求
            coralTypeBase.rewardTask = rewardTask;
            coralTypeBase.defaultAdType = taskType;
                        coralTypeBase.requestData = requestData;
            coralTypeBase.adWidth = width;
            coralTypeBase.adHeight = height;
            coralTypeBase.adCount = count;
            coralTypeBase.putExtras(mExtras)
                    .prepareLoad();
        }
    }

    /**
     * Wraps the code in CoralErrorCodes, logs it and hands a FailedNotifier to onAsyncResult, so
     * the listener's onAdFailed is called by that notifier rather than from here.
     */
    public final void onGetAdFailed(int code){
        CoralErrorCodes error = new CoralErrorCodes(code);
        LogUtil.error("TZSDK_ADRequest_onGetAdFailed", error.toString(), false);
        onAsyncResult(new FailedNotifier(this, error), false);
    }

    @Override
    public String toString() {
        return "ADRequest{" +
                "mADType=" + adType +
                ", mTaskType=" + taskType +
                ", mCount=" + count +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mRewardTask=" + rewardTask +
                ", mExtras=" + mExtras +
                '}';
    }
}
