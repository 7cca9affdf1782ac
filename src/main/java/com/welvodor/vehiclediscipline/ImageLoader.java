package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from its URL into an image view. DisplayImage blocks while it downloads, so it
 * is called from a background task; the picture is set on the view's own thread.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, final ImageView imageView) {
		try {
			// This blocks on the network. Any failure is only printed, and the view keeps its old
			// picture.
			InputStream in = new URL(url).openStream();
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// A view is changed only on its own thread.
			imageView.post(new Runnable() {
				@Override
				public void run() {
					imageView.setImageBitmap(bitmap);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
