package app.read.task;

import com.garvetix.read.bean.model.ReadFinishS2C;

import app.net.client.ResultCallback;

public class ReadFinishCallback implements ResultCallback {
   public final ReadFinishRequester owner;
   public final ReadFinishRequester.ReadFinishListener callback;

   public ReadFinishCallback(ReadFinishRequester readFinishRequester, ReadFinishRequester.ReadFinishListener readFinishListener) {
      this.owner = readFinishRequester;
      this.callback = readFinishListener;
   }

   @Override
   public void onError(Object obj) {
      if (callback != null) {
         this.callback.onError("onFailure");
      }
   }

   @Override
   public void onSuccess(Object obj, Object obj2) {
      ReadFinishS2C readFinishS2C = (ReadFinishS2C) obj;
      if (callback != null) {
         this.callback.onFinished(readFinishS2C.data);
      }
   }
}
