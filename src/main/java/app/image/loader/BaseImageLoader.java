/*
 * Loads bitmaps at a requested size on top of the disk, download and save hooks of ImageLoader.
 * loadScaledBitmap tries three sources in order: a file saved under the size-suffixed name, then
 * the full-size disk copy scaled in memory, then a download decoded with subsampling. A result
 * from either fallback is written back under the sized name, so a repeat request can hit the first
 * step. calculateSampleSize sets the shrink factor for both fallback paths.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BaseImageLoader extends ImageLoader {
	
	@Override
	public Bitmap loadScaledBitmap(String url, int width, int height) {
		// nmurl is the hash-based name from cacheFileName, such as "/12345". The extension only
		// picks the save format.
		String nmurl = cacheFileName(url);
		String ext = url.contains(".png") ? ".png" : ".jpg";
		// A width of 200 and a height of 100 turn "/12345" into "/12345_200x100".
		String sizedName = appendSizeSuffix(nmurl, width, height, ext);
		Bitmap bmp = loadFromDisk(sizedName);
		if(bmp != null && !bmp.isRecycled()){
			return bmp;
		}
		bmp = loadFromDisk(nmurl);
		if(bmp != null && !bmp.isRecycled()){
			// The full-size bitmap is scaled down before it is saved under the sized name.
			if(width > 0 && height > 0){
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.outWidth = bmp.getWidth();
				opts.outHeight = bmp.getHeight();
				// Only outWidth and outHeight are filled, because they are the only fields
				// calculateSampleSize reads.
				int sample = calculateSampleSize(opts, width, height);
				if(sample > 1){
					bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, opts.outWidth / sample), Math.max(1, opts.outHeight / sample), true);
				}
			}
			cacheBitmap(sizedName, bmp, width, height, ext);
			return bmp;
		}
		// downloadFile gives the local path of the saved copy, or null on failure, and isBlank
		// treats null as missing.
		nmurl = fetchFromNetwork(url);
		if(!isBlank(nmurl)){
			bmp = decodeSampledFile(nmurl, width, height);
			if(bmp != null && !bmp.isRecycled()){
				cacheBitmap(sizedName, bmp, width, height, ext);
			}
		}
		return bmp;
	}
	
	private String fetchFromNetwork(String url) {
		return downloadFile(url);
	}
	
	/**
	 * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the dimensions.
	 * The second decodes with the computed inSampleSize, so a large file is never decoded at full
	 * size here.
	 */
	public Bitmap decodeSampledFile(String loacaName, final int targetWidth, final int targetHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(loacaName, options);
		options.inSampleSize = calculateSampleSize(options, targetWidth, targetHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(loacaName, options);
	}

	public final Bitmap loadFromDisk(String localFName) {
		return decodeFromDisk(localFName);
	}
	
	/**
	 * Returns 1 when the image already fits both targets. Example: a 1000x800 image with a 100x800
	 * target starts at round(800/800)=1. The pixel test then compares 800000 with 2*100*800=160000
	 * and steps to 2 (200000, still over) and then to 3 (about 88889), so the result is 3.
	 */
	public int calculateSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {

		int sampleSize = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;

		if (height > targetHeight || width > targetWidth) {

			if (width > height) {
				sampleSize = Math.round((float) height / (float) targetHeight);
			} else {
				sampleSize = Math.round((float) width / (float) targetWidth);
			}

			final float totalPixels = width * height;
			final float totalTargetPixels = targetWidth * targetHeight * 2;

			// grow the sample size until the decoded pixels fit twice the target area
			while (totalPixels / (sampleSize * sampleSize) > totalTargetPixels) {
				sampleSize++;
			}
		}
		return sampleSize;
	}

	/**
	 * Writes only when the bitmap is non-null, the key is not blank and targetWidth is nonzero. fn
	 * is passed to saveBitmap as its type argument.
	 */
	public final Bitmap cacheBitmap(String key, Bitmap bitmap, int targetWidth, int targetHeight, String fn) {
		if (bitmap != null && !isBlank(key) && targetWidth != 0) {
			saveBitmap(bitmap, key, fn);
		}
		return null;
	}
}
