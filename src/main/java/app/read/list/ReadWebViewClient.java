package app.read.list;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garvetix.read.module.main.ReadDetailActivity;

import app.log.DebugLog;

public class ReadWebViewClient extends WebViewClient {
   public final ReadDetailActivity activity;
   public final WebSettings settings;

   public ReadWebViewClient(ReadDetailActivity readDetailActivity, WebSettings webSetting) {
      this.activity = readDetailActivity;
      this.settings = webSetting;
   }

   @Override
   public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
   }

   @Override
   @Nullable
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      return super.shouldInterceptRequest(view, request);
   }

   @Override
   @Nullable
   public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return super.shouldInterceptRequest(view, url);
   }

   @Override
   public void onPageFinished(WebView webView, String url) {
      super.onPageFinished(webView, url);
      DebugLog.error("read", "==========onPageFinished" + "   url:" + url);      // 加载完成的

      try {
         if (!ReadDetailActivity.isWebLoaded(activity)) {
            ReadDetailActivity.setWebLoaded(activity,true);
            activity.tvTip.setText("页面加载完成");
            ReadDetailActivity.injectJsInto(activity);

            this.settings.setBlockNetworkImage(false);

            ReadDetailActivity.startTitleAnimation(activity);
         }
      } catch (Exception e) {
         DebugLog.error("read", "==========onPageFinished" + "   Exception:" + e.getMessage());
      }

   }

   @Override
   public void onPageStarted(WebView webView, String url,Bitmap favicon) {
      super.onPageStarted(webView, url,favicon);
      DebugLog.error("read", "==========onPageStarted" + "   url:" + url);
      try {
         activity.tvTip.setText("页面加载中...");

         ReadDetailActivity.setWebLoaded(activity,false);

         if (ReadDetailActivity.getCountDownTimer(activity) != null) {
            ReadDetailActivity.getCountDownTimer(activity).cancel();
            ReadDetailActivity.getCountDownTimer(activity).start();
         }

      } catch (Exception e) {
         DebugLog.error("read", "==========onPageStarted" + "   Exception:" + e.getMessage());
      } finally {
         ReadDetailActivity.setAdStaying(false);
         ReadDetailActivity.setStayPage(-1);
         ReadDetailActivity.setPendingNext(false);

         ReadDetailActivity.setJsContent(activity,url);


      }
   }
}
