/*
 * Bridges an interstitial's lifecycle events to the caller's InsertAdListener and to analytics.
 * Show and close are forwarded to the listener; clicks are only counted. Closing clears
 * InsertAdManager's loading flag, which lets AdManager.loadInsertAd accept the next request. An
 * error is wrapped with this handler's ids, position and listener and passed to
 * AdManager.dispatchAdRequest.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.MyApplication;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

import app.ad.callback.InsertAdListener;
import app.analytics.AppVersion;
import app.sign.model.AdSlot2;

public final class InsertAdEventHandler implements InsertAdManager.InsertAdListener {
   public final String adId;
   public final int position;
   public final Activity activity;
   public final String requestId;
   public final InsertAdListener listener;

   public InsertAdEventHandler(String adId, int position, Activity activity, String requestId, InsertAdListener listener) {
      this.adId = adId;
      this.position = position;
      this.activity = activity;
      this.requestId = requestId;
      this.listener = listener;
   }

   @Override
   public void onAdClick() {
      MobclickAgent.onEvent(this.activity, "insert_click_tt", AppVersion.channel);
   }

   @Override
   public void onAdShow() {
      this.listener.onAdShow();
      MobclickAgent.onEvent(this.activity, "insert_show_tt", AppVersion.channel);
   }

   @Override
   public void onInsertClose() {
      this.listener.onInsertClose();
      // Only close clears the flag; after an error it stays set, so loadInsertAd keeps refusing
      // until its timeout passes.
      InsertAdManager.INSTANCE.setLoading(false);
   }

   @Override
   public void onAdError(int code, @NotNull String message) {
      // The position becomes the record's adPosition text, so the failure is routed by this
      // handler's position value.
      AdManager.instance.dispatchAdRequest(new AdSlot2(InsertAdManager.INSTANCE.getDefaultChannel(),
              this.adId, String.valueOf(this.position), Integer.valueOf(-1), String.valueOf(code), "", null, this.activity, null, this.requestId,
              this.listener, null, null));
      MobclickAgent.onEvent(MyApplication.appContext, "insert_error_tt", AppVersion.channel);
   }
}
