package app.read.list;

import android.view.View;

import com.garvetix.read.module.main.ReadDetailActivity;

public class BackOrCloseListener implements View.OnClickListener {
   public final ReadDetailActivity activity;

   public BackOrCloseListener(ReadDetailActivity readDetailActivity) {
      this.activity = readDetailActivity;
   }

   @Override
   public void onClick(View v) {
      if (this.activity.webView.canGoBack()) {
         this.activity.webView.goBack();
      } else {
         this.activity.finish();
      }
   }
}
