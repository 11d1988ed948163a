package app.read.list;

import com.garvetix.read.module.main.ReadDetailActivity;

import app.log.DebugLog;

public class HotwordActionCallback implements HotWordDialog.HotWordListener {
   public final ReadDetailActivity activity;

   public HotwordActionCallback(ReadDetailActivity readDetailActivity) {
      this.activity = readDetailActivity;
   }

   @Override
   public void close() {
      this.activity.finish();
   }

   @Override
   public void onKeywordClick(String keyword) {
      DebugLog.error("hotword", String.format("点击了%S热词",keyword));
      activity.webView.loadUrl(keyword);
   }
}
