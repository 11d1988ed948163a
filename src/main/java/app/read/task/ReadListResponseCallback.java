package app.read.task;

import com.garvetix.read.bean.model.ReadListS2C;

import app.net.client.ResultCallback;

public class ReadListResponseCallback implements ResultCallback {
   public final ReadJsDownloader.DownloadCallback callback;
   public final ReadJsDownloader owner;

   public ReadListResponseCallback(ReadJsDownloader readJsDownloader, ReadJsDownloader.DownloadCallback downloadCallback) {
      this.owner = readJsDownloader;
      this.callback = downloadCallback;
   }

   @Override
   public void onError(Object obj) {
   }

   @Override
   public void onSuccess(Object obj, Object obj2) {
      ReadListS2C readListS2C = (ReadListS2C) obj;
      if (this.callback != null) {
         this.callback.onConfLoaded(readListS2C.data);
      }
   }
}
