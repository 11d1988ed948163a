package app.read.task;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class JsUrlFetchTask implements Runnable {
   public final ReadJsDownloader downloader;
   public final String url;
   public final ReadJsDownloader.DownloadCallback callback;

   public JsUrlFetchTask(ReadJsDownloader readJsDownloader, String url, ReadJsDownloader.DownloadCallback downloadCallback) {
      this.downloader = readJsDownloader;
      this.url = url;
      this.callback = downloadCallback;
   }

   @Override
   public void run() {
      HttpURLConnection httpURLConnection = null;
      try {
         try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(5000);
            if (httpURLConnection.getResponseCode() == 200) {
               this.downloader.saveFile(httpURLConnection.getInputStream(), this.callback);
            } else if (this.callback != null) {
               this.callback.onError((String) null);
            }
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
            }
         } catch (MalformedURLException e) {
            e.printStackTrace();
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
            }
         } catch (ProtocolException e) {
            e.printStackTrace();
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
            }
         } catch (IOException e) {
            e.printStackTrace();
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
            }
         }
      } catch (Throwable th) {
         if (httpURLConnection != null) {
            httpURLConnection.disconnect();
         }
         throw th;
      }
   }
}
