/*
 * Keeps one lazily created downloader that saves splash images into a folder. When the SDK reports
 * download support, the constructor starts a background HandlerThread and a DownloadTaskManager.
 * The synchronous method skips files that already exist, prepares the folder and file name, starts
 * the download and passes its return code to the callback. The async method wraps the same
 * arguments in a DownloadTask2 and posts it to the background thread. Without download support,
 * both methods report -999.
 */
package discovery.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.ep.commonbase.api.Log;
import com.tencent.qqpim.discovery.DiscoverySdk;

import java.io.File;

public class FileDownloader {
	
	public DownloadTaskManager downloader;
	
	public static volatile FileDownloader instance;
	
	public static Handler handler;
	
	public FileDownloader(){
		// Without support, no thread or manager is created, so handler and downloader stay null.
		if(!DiscoverySdk.isDownLoadSupport()){
			return;
		}
		
		HandlerThread thread = new HandlerThread(FileDownloader.class.getName());
		thread.start();
		
		handler = new Handler(thread.getLooper());
		
		Context applicationContext = DiscoverySdk.getInstance().getApplicationContext();
		downloader = new DownloadTaskManager(applicationContext);
	}
	
	public void downloadSplashImage(final String folder,final String fileName,final String cookie,final String url,
			final boolean wifi , final ResultCallback callback){
		
		if(!DiscoverySdk.isDownLoadSupport()){
			if(callback != null){
				callback.onResult(-999);
			}
			return;
		}
		
		try{
			File targetFile = new File(folder + File.separator + fileName);
			
			// An existing file with a non-empty name ends the call without invoking the callback.
			if(!TextUtils.isEmpty(fileName) && targetFile.exists()){
				return;
			}
			
			downloader.ensureDirectory(folder);
			
			if(!TextUtils.isEmpty(fileName)){
				downloader.setFileName(fileName);
			}else if(!TextUtils.isEmpty(url)){
				downloader.setFileName(url);
			}
			
			SplashImageListener listener = null;
			if(!TextUtils.isEmpty(url)){
				listener = new SplashImageListener(this, url);
			}
			
			// The listener is null when url is empty.
			int ret = downloader.startDownload(url, cookie, wifi, listener);
			
			if(callback != null){
				callback.onResult(ret);
			}
			
		}catch(Throwable tr){
			// Any failure is only logged, and the callback is not called.
			Log.e("FileDownloaderImpl",  "[downloadSplashImage]" + tr.getMessage());
		}
	}
	
	public void downloadSplashImageAsync(String folder,String fileName,String cookie,String url,boolean wifi ,
			ResultCallback callback){
		
		if(!DiscoverySdk.isDownLoadSupport()){
			if(callback != null){
				callback.onResult(-999);
			}
			return;
		}
		
		DownloadTask2 task = new DownloadTask2(this, folder, fileName, cookie, url, wifi, callback);
		// The handler field is static, so the task runs on the background thread started by the
		// constructor.
		handler.post(task);
	}
	
	public static FileDownloader getInstance(){
		// The instance field is volatile, so this double-checked lock creates a single instance
		// even when several threads call at once.
		if(instance == null){
			synchronized (FileDownloader.class) {
				if(instance == null){
					instance = new FileDownloader();
				}
			}
		}
		return instance;
	}
	
	public static interface ResultCallback{
		void onResult(int retcode);
	}
}
