package app.read.task;

import com.garvetix.read.bean.ReadFinishBean;
import com.garvetix.read.bean.model.ReadFinishC2S;

import read.api.ReadApi;
import app.base.model.BaseModel;
import app.net.client.async.HttpClient;
import app.read.list.ReadFinishModel;

public class ReadFinishRequester extends BaseModel implements ReadFinishModel {

   @Override
   public void release() {
      super.release();
   }

   @Override
   public void requestFinish(String taskId, int ad, ReadFinishListener readFinishListener) {
      ReadFinishC2S readFinishC2S = new ReadFinishC2S();
      readFinishC2S.task_id = taskId;
      readFinishC2S.ad = ad;
      HttpClient requestReadCount = ReadApi.requestReadCount(readFinishC2S, new ReadFinishCallback(this, readFinishListener), null);
      this.disposables.add(requestReadCount);
   }

   public interface ReadFinishListener {
      void onFinished(ReadFinishBean readFinishBean);

      void onError(String message);
   }
}
