/*
 * Starts reward, interstitial, express and splash ad loads and reports each request to the
 * backend. Each load first posts a request record through ArticleRepository.applyAdRequestParam.
 * It then hands its ids to the success consumer given to subscribe, so the next step runs only
 * after the report call emits. Reward and interstitial loads share busy flags with RewardAdManager
 * and InsertAdManager, so repeated taps are rejected. Failure records come back as AdSlot2 objects
 * to dispatchAdRequest, which routes them by adPosition. releaseAds destroys the ad objects that
 * those managers and FeedAdLoader still hold.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import mobi.oneway.export.Ad.OWRewardedAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.mediation.ToastUtil;
import app.ad.callback.AdListener;
import app.ad.callback.InsertAdListener;
import app.ad.callback.VideoAdCallback;
import app.data.repository.ArticleRepository;
import app.sign.model.AdSlot2;

/**
 * Singleton that reports every ad request to the backend through ArticleRepository.applyAdRequestParam.
 * adPosition is "2" for reward, "3" for insert and "4" for express ads; success is "0" on a
 * request and "-1" on a failure.
 */
public final class AdManager {
   /**
    * Both fields point to the same object; every method here is static, so the instance is only a
    * handle that callers such as InsertAdEventHandler use.
    */
   public static final AdManager instance = new AdManager();
   public static final AdManager INSTANCE = instance;

   /**
    * Builds an interstitial failure record: success is -1, and the slot's errorMsg and tag become
    * errorMsg and errorCode. tag is turned into text with toString, so a slot whose tag is null
    * throws a NullPointerException here.
    */
   public static void reportInsertFailure(@NotNull AdSlot2 adRequestBean) {
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "3");
      map.put("adId", adRequestBean.adId);
      map.put("requestId", adRequestBean.requestId);
      map.put("success", "-1");
      map.put("errorMsg", adRequestBean.errorMsg);
      map.put("errorCode", adRequestBean.tag.toString());
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new InterstitialRequestConsumer(adRequestBean), new NetworkErrorConsumer(adRequestBean));
   }

   /**
    * Forwards a skip to the slot's own AdListener; dispatchAdRequest calls it for failures with
    * adPosition 1.
    */
   public static void skipAd(@NotNull AdSlot2 adRequestBean) {
      adRequestBean.adListener.onAdSkip();
   }

   /**
    * Reports an express-ad request (success 0, empty error) and passes the container and ids to
    * BannerRequestConsumer. If the report call itself fails, RetryLoadAction runs the next step
    * again after one second with the same arguments; activity may be null and is passed on
    * unchanged.
    */
   public static void loadExpressAd(@Nullable Activity activity, @NotNull String adId, @NotNull String requestId, @NotNull ViewGroup ll_ad_content, @NotNull String trackingCategory) {
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "4");
      map.put("adId", adId);
      map.put("requestId", requestId);
      map.put("success", "0");
      map.put("errorMsg", "");
      map.put("errorCode", "0");
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new BannerRequestConsumer(activity, ll_ad_content, adId, requestId, trackingCategory), new RetryLoadAction(activity, adId, requestId, ll_ad_content, trackingCategory));
   }

   /**
    * Reports an interstitial request and hands the activity, ids and listener to
    * InsertRequestConsumer. A call is rejected only while a load is flagged and the timeout has
    * not yet passed. With a timeout of 5000 ms, a call 2000 ms after the last request returns
    * early, while one 6000 ms after it starts a new load.
    */
   public static void loadInsertAd(@NotNull String adId, @NotNull String requestId, @NotNull Activity activity, @NotNull InsertAdListener listener, @NotNull String trackingCategory) {
      // Ignore the request while a previous one is still within its timeout
      if (InsertAdManager.INSTANCE.isLoading() && System.currentTimeMillis() - InsertAdManager.INSTANCE.getLastRequestTime()
              < InsertAdManager.INSTANCE.getTimeoutMillis()) {
         // Only the ad id "1" gets a waiting toast; other rejected calls return silently.
         if (Intrinsics.areEqual(adId, "1")) {
            ToastUtil.show("加载中，请稍后~");
         }
         return;
      }

      // Set before the report is sent, so a second call made while this one is in flight is
      // rejected. InsertAdEventHandler clears it when the interstitial closes.
      InsertAdManager.INSTANCE.setLoading(true);
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "3");
      map.put("adId", adId);
      map.put("requestId", requestId);
      map.put("success", "0");
      map.put("errorMsg", "");
      map.put("errorCode", "0");
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new InsertRequestConsumer(activity, adId, requestId, listener, trackingCategory), new NetworkErrorConsumer2(adId));
   }

   /**
    * Reward counterpart of reportInsertFailure. dispatchAdRequest reaches it only once the one
    * retry is used up, and errors from this report call go to LogoutErrorConsumer.
    */
   public static void reportRewardFailure(@NotNull AdSlot2 adRequestBean) {
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "2");
      map.put("adId", adRequestBean.adId);
      map.put("requestId", adRequestBean.requestId);
      map.put("success", "-1");
      map.put("errorMsg", adRequestBean.errorMsg);
      map.put("errorCode", adRequestBean.tag.toString());
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new AdRequestCallback(adRequestBean), LogoutErrorConsumer.instance);
   }

   /**
    * Sends the same request record as loadInsertAd, but without the busy check or loading flag.
    * Any error from the report call is dropped by EmptyErrorAction.
    */
   public static void preloadInsertAd(@NotNull String adId, @NotNull String requestId, @NotNull Activity activity, @NotNull InsertAdListener listener, @NotNull String trackingCategory) {
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "3");
      map.put("adId", adId);
      map.put("requestId", requestId);
      map.put("success", "0");
      map.put("errorMsg", "");
      map.put("errorCode", "0");
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new InsertLoadConsumer(activity, adId, requestId, listener, trackingCategory), EmptyErrorAction.instance);
   }

   /**
    * Builds an express-ad failure record the same way as reportInsertFailure, with the same
    * non-null tag requirement.
    */
   public static void reportExpressFailure(@NotNull AdSlot2 adRequestBean) {
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "4");
      map.put("adId", adRequestBean.adId);
      map.put("requestId", adRequestBean.requestId);
      map.put("success", "-1");
      map.put("errorMsg", adRequestBean.errorMsg);
      map.put("errorCode", adRequestBean.tag.toString());
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new SplashLoadConsumer(adRequestBean), IgnoreErrorConsumer.INSTANCE);
   }

   /**
    * Reports a reward-ad request and hands the ids and callback to RequestSuccessConsumer. The
    * loading flag blocks repeat calls, but the delayed task clears it whatever state the request
    * is in. A tap at 1 s is refused with a toast, while one at 3.5 s starts a second load.
    */
   public static void loadRewardAd(@NotNull String adId, @NotNull String requestId, @NotNull Activity activity, @NotNull VideoAdCallback listener, @NotNull String trackingCategory) {
      if (RewardAdManager.INSTANCE.isLoading()) {
         ToastUtil.show("加载中，无需重复点击~");
         return;
      }
      RewardAdManager.INSTANCE.setLoading(true);
      HashMap<String, String> map = new HashMap<>();
      map.put("adPosition", "2");
      map.put("adId", adId);
      map.put("requestId", requestId);
      map.put("success", "0");
      map.put("errorMsg", "");
      map.put("errorCode", "0");
      ArticleRepository.INSTANCE.applyAdRequestParam(map).subscribe(new RequestSuccessConsumer(activity, adId, requestId, listener, trackingCategory), NetworkErrorCallback.INSTANCE);
      // Clear the loading flag again after three seconds
      new Handler(Looper.getMainLooper()).postDelayed(ResetLoadingTask.instance, 3000L);
   }

   /**
    * Splash ads skip the backend report and go straight to SplashAdLoader2, with a one-item list
    * holding 1 and a 0 argument. adId must be a decimal integer string, or Integer.parseInt throws
    * NumberFormatException.
    */
   public static void loadSplashAd(@NotNull String adId, @NotNull String requestId, @NotNull FrameLayout mSplashContainer, @NotNull AdListener listener, @NotNull String trackingCategory) {
      SplashAdLoader2.INSTANCE.loadSplash(mSplashContainer, Integer.parseInt(adId), requestId, "1", listener,
              java.util.Collections.singletonList(Integer.valueOf(1)), 0,
              trackingCategory);
   }

   /**
    * Routes an ad event record by its priority. Priority -1 picks a path by adPosition: 1 skips, 2
    * retries or reports the reward ad, 3 and 4 report interstitial and express failures. Any other
    * adPosition does nothing.
    */
   public static void dispatchAdRequest(@NotNull AdSlot2 adRequestBean) {
      Integer priority = adRequestBean.priority;
      if (priority == null || priority.intValue() != 1) {
         Integer priority1 = adRequestBean.priority;
         if (priority1 == null || priority1.intValue() != -1) {
            Integer priority2 = adRequestBean.priority;
            if (priority2 != null && priority2.intValue() == 2) {
               Map<String, String> map = new HashMap<>();
               map.put("adPosition", adRequestBean.adPosition);
               map.put("adId", adRequestBean.adId);
               map.put("requestId", adRequestBean.requestId);
               map.put("success", String.valueOf(adRequestBean.priority.intValue()));
               map.put("errorMsg", "click");
               map.put("errorCode", "0");
            }
         } else if (Intrinsics.areEqual(adRequestBean.adPosition, "1")) {
            skipAd(adRequestBean);
         } else if (Intrinsics.areEqual(adRequestBean.adPosition, "2")) {
            // The reward-verified flag marks that the one retry was made. While it is false the
            // load is retried and the flag is set; once it is true, the failure is reported
            // instead.
            if (RewardAdManager.INSTANCE.isRewardVerified()) {
               reportRewardFailure(adRequestBean);
            } else {
               // Retry the reward ad once with a fresh request id
               RewardAdManager.INSTANCE.setRewardVerified(true);
               // Cleared first, because loadRewardAd may still see the flag set by the failed load
               // and return with a toast instead of retrying.
               RewardAdManager.INSTANCE.setLoading(false);
               String adId = adRequestBean.adId;
               // A fresh id makes the retry a separate request in the backend records.
               String requestId = UUID.randomUUID().toString();
               Activity activity = adRequestBean.activity;
               VideoAdCallback rewardListener = adRequestBean.rewardListener;
               String trackingCategory = adRequestBean.trackingCategory;
               loadRewardAd(adId, requestId, activity, rewardListener, trackingCategory);
            }
         } else if (Intrinsics.areEqual(adRequestBean.adPosition, "3")) {
            reportInsertFailure(adRequestBean);
         } else if (Intrinsics.areEqual(adRequestBean.adPosition, "4")) {
            reportExpressFailure(adRequestBean);
         }
      } else {
         Map<String, String> map = new HashMap<>();
         map.put("adPosition", adRequestBean.adPosition);
         map.put("adId", adRequestBean.adId);
         map.put("requestId", adRequestBean.requestId);
         map.put("success", String.valueOf(adRequestBean.priority.intValue()));
         map.put("errorMsg", "");
         map.put("errorCode", adRequestBean.tag.toString());
      }
   }

   /**
    * Destroys the interstitial, both feed ads and the reward ad when present, and nulls each
    * reference in every case, so a second call finds nothing to destroy.
    */
   public static void releaseAds() {
      TTNativeExpressAd expressAd = InsertAdManager.INSTANCE.getExpressAd();
      if (expressAd != null) {
         expressAd.destroy();
      }
      InsertAdManager.INSTANCE.setExpressAd(null);
      TTNativeExpressAd ttAd = FeedAdLoader.INSTANCE.getTtAd();
      if (ttAd != null) {
         ttAd.destroy();
      }
      FeedAdLoader.INSTANCE.setTtAd((TTNativeExpressAd) null);
      NativeExpressADView gdtAd = FeedAdLoader.INSTANCE.getGdtAd();
      if (gdtAd != null) {
         gdtAd.destroy();
      }
      FeedAdLoader.INSTANCE.setGdtAd((NativeExpressADView) null);
      OWRewardedAd rewardedAd = RewardAdManager.INSTANCE.getRewardedAd();
      if (rewardedAd != null) {
         rewardedAd.destory();
      }
      RewardAdManager.INSTANCE.setRewardedAd(null);
   }
}
