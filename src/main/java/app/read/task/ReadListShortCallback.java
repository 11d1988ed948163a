package app.read.task;

import com.garvetix.read.bean.model.ReadListShortDataS2C;

import app.net.client.ResultCallback;

public class ReadListShortCallback implements ResultCallback {
   public final ReadJsDownloader owner;
   public final ReadJsDownloader.DownloadCallback callback;

   public ReadListShortCallback(ReadJsDownloader readJsDownloader, ReadJsDownloader.DownloadCallback downloadCallback) {
      this.owner = readJsDownloader;
      this.callback = downloadCallback;
   }

   @Override
   public void onError(Object obj) {
   }

   @Override
   public void onSuccess(Object obj, Object obj2) {
      ReadListShortDataS2C readListShortDataS2C = (ReadListShortDataS2C) obj;
      if (callback != null) {
         callback.onDataLoaded(readListShortDataS2C.data);
      }
   }
}
