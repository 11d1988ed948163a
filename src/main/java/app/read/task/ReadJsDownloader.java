package app.read.task;

import android.text.TextUtils;
import android.util.Log;

import com.garvetix.read.bean.ReadListBeanConf;
import com.garvetix.read.bean.ReadListDataBean;
import com.garvetix.read.bean.model.ReadListC2S;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import read.api.ReadApi;
import app.base.model.BaseModel;
import app.config.ConfigManager;
import app.log.DebugLog;
import app.net.client.async.HttpClient;
import app.net.client.async.NetExecutors;
import app.read.list.ReadListModel;

public class ReadJsDownloader extends BaseModel implements ReadListModel {
   public final String logTag = "downJs";

   @Override
   public void release() {
      super.release();
   }


   @Override
   public void loadConf(DownloadCallback downloadCallback) {
      HttpClient requestReadListConf =
              ReadApi.requestReadListConf(new ReadListC2S(), new ReadListResponseCallback(this, downloadCallback), null);
      this.disposables.add(requestReadListConf);
   }

   @Override
   public void loadData(DownloadCallback downloadCallback) {
      HttpClient requestUserList =
              ReadApi.requestUserList(new ReadListC2S(), new ReadListShortCallback(this, downloadCallback), null);
      this.disposables.add(requestUserList);
   }

   @Override
   public void loadConfFor(String url, DownloadCallback downloadCallback) {
      if (TextUtils.isEmpty(url)) {
         TextUtils.isEmpty("js链接为空");
         return;
      }
      NetExecutors.getInstance().requestExecutor.execute(new JsUrlFetchTask(this, url, downloadCallback));
   }

   // Writes the downloaded script into the app's own cache directory, which no other app can write.
   public void saveFile(InputStream inputStream, DownloadCallback downloadCallback) {
      byte[] buffer = new byte[2048];
      File file = new File(ConfigManager.getContext().getCacheDir() + "/down/readJs.js");
      FileOutputStream fileOutputStream = null;
      try {
         File parentFile = file.getParentFile();
         if (parentFile == null) {
            throw new FileNotFoundException("target file has no dir.");
         }
         if (!parentFile.exists()) {
            boolean mkdirs = parentFile.mkdirs();
            DebugLog.error(this.logTag, "Create dir " + mkdirs + ", " + parentFile);
         }
         if (!file.exists()) {
            boolean createNewFile = file.createNewFile();
            DebugLog.error(this.logTag, "Create new file " + createNewFile);
         }
         fileOutputStream = new FileOutputStream(file);
         long currentTimeMillis = System.currentTimeMillis();
         while (true) {
            int data = inputStream.read(buffer);
            if (data == -1) {
               break;
            }
            fileOutputStream.write(buffer, 0, data);
         }
         fileOutputStream.flush();
         downloadCallback.onConfLoaded((ReadListBeanConf) null);
      } catch (FileNotFoundException e) {
         downloadCallback.onError((String) null);
         DebugLog.error(this.logTag, "saveFile: FileNotFoundException    " + e);
      } catch (Exception e) {
         downloadCallback.onError((String) null);
         DebugLog.error(this.logTag, "saveFile: IOException    " + e);
      } finally {
         try {
            if (inputStream != null) {
               inputStream.close();
            }
            if (fileOutputStream != null) {
               fileOutputStream.close();
            }
         } catch (IOException e) {
            Log.e(this.logTag, "saveFile", e);
         }
      }
   }

   public interface DownloadCallback {
      void onConfLoaded(ReadListBeanConf readListBeanConf);

      void onDataLoaded(ReadListDataBean readListDataBean);

      void onError(String message);
   }
}
