/*
 * Runnable that puts the bitmap into the image view and then calls finish() on whatever oĀ00000o
 * returns for that view, when that value is non-null.
 */
package app.image.loader;

import android.graphics.Bitmap;

import com.mediamain.android.view.imageloader.FoxImageView;

public class BitmapSetter implements Runnable {

	public final FoxImageView view;
	public final Bitmap bitmap;

	public BitmapSetter(FoxImageView view, Bitmap bitmap) {

		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {

		view.setImageBitmap(bitmap);
		if(FoxImageView.oĀ00000o(view)!=null)
			FoxImageView.oĀ00000o(view).finish();
	}

}
