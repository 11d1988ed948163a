/*
 * Concrete loader that downloads over HttpURLConnection into the temp directory, decodes with
 * BitmapFactory and saves with Bitmap.compress, naming files by the url hash from cacheFileName.
 * Failures are passed to CrashReporter and turned into null results rather than thrown, so callers
 * only ever check for null.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import sdk.crash.report.CrashReporter;

public class DefaultImageLoader extends BaseImageLoader {

	@Override
	public String downloadFile(String url) {
		String localFName = cacheFileName(url);
		HttpURLConnection urlConnection = null;
		BufferedOutputStream bos = null;
		try {
			// The app's cache folder, which the platform gives as java.io.tmpdir.
			File tmpFolder = new File(System.getProperty("java.io.tmpdir"));
			if (!tmpFolder.exists() || !tmpFolder.isDirectory()) {
				tmpFolder.mkdirs();
			}
			// Joins the folder's path with the name's leading separator: a folder of "/cache" and
			// a name of "/12345" give "/cache/12345".
			localFName = tmpFolder + localFName;
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			// Both sides use 8 KB buffers, so the byte-by-byte loop below reads and writes memory
			// buffers, not the stream directly.
			BufferedInputStream bis = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
			bos = new BufferedOutputStream(new FileOutputStream(localFName), 8 * 1024);
			int b = -1;
			while ((b = bis.read()) != -1) {
				bos.write(b);
			}
			// The finally block still disconnects and closes the output stream before the caller
			// receives this path.
			return localFName;
			
		} catch (IOException e) {
			CrashReporter.reportCrash(e);
			e.printStackTrace();
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if(bos != null){
				try {
					bos.close();
				} catch (IOException e) {
					CrashReporter.reportCrash(e);
					e.printStackTrace();
				}
			}
		}
		
	}

	@Override
	public Bitmap decodeFromDisk(String localFName) {
		String filename = localFName;
		// A null name, an empty name or the literal string "null" gives null.
		if (isBlank(filename)) {
			return null;
		}
		
		if (isBlank("")) { return null; }

		File d = new File("");
		if (!d.exists() || !d.isDirectory()) {
			d.mkdirs();
			return null;
		}
		File localFile = new File(localFName);
		if (filename == null || localFile == null || !localFile.exists()) { return null; }

		return BitmapFactory.decodeFile(localFName);
	}

	@Override
	public void saveBitmap(Bitmap bitmap, String filename, String type) {
		if (null == bitmap || isBlank(filename)) {
			return;
		}
		if (isBlank("")) { return; }
		
		File d = new File("");
		if (!d.exists() || !d.isDirectory()) {
			d.mkdirs();
		}
		
		if (filename != null && filename.length() > 0) {
			File file = new File(filename);
			// The old file is deleted first, so the new stream starts on an empty file.
			file.delete();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);

				if (out != null) {
					// The format comes from whether the filename contains ".png", not from the
					// type argument. The quality of 100 matters only for JPEG.
					if (filename.contains(".png")) {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					} else {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					}
				}

			} catch (FileNotFoundException e) {
				CrashReporter.reportCrash(e);
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						CrashReporter.reportCrash(e);
					}
				}
			}
		}
	}

	@Override
	public Bitmap loadBitmap(String url) {
		return loadFromDiskOrNetwork(url);
	}

	/**
	 * Checks the disk copy under the hashed name first. On a miss it decodes the URL content in
	 * one pass with no sampling, then saves it under the same name. Any exception leaves bitmap
	 * null, and saveBitmap returns early on null.
	 */
	public Bitmap loadFromDiskOrNetwork(String url) {
		Bitmap bitmap = decodeFromDisk( cacheFileName(url));
		if (bitmap != null) { return bitmap; }
		InputStream in = null;
		try {
			in = (InputStream) new URL(url).getContent();
			bitmap = BitmapFactory.decodeStream(in);
		} catch (MalformedURLException e) {
			CrashReporter.reportCrash(e);
			e.printStackTrace();
		} catch (Exception e) {
			CrashReporter.reportCrash(e);
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					CrashReporter.reportCrash(e);
				}
			}
		}

		if (url.contains(".png")) {
			saveBitmap(bitmap, cacheFileName(url), ".png");
		} else {
			saveBitmap(bitmap, cacheFileName(url), ".jpg");
		}
		return bitmap;
	}

	
}
