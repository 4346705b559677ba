/*
 * Implements UnicornImageLoader by loading images asynchronously through Glide as bitmaps at the
 * requested size and reporting the outcome to the given listener. The synchronous variant returns
 * no bitmap.
 */
package com.wz66.app.wzjcy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {

	private Context context;

	public GlideImageLoader(Context context) {
		// The application context outlives any activity, so Glide ties requests to the app's
		// lifecycle and no activity is kept alive by this loader.
		this.context = context.getApplicationContext();
	}

	@Override
	public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
		Glide.with(this.context)
				.load(uri)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>(width, height) {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						// The listener may be null; the load still runs, but the result is
						// dropped.
						if (listener != null) {
							listener.onLoadComplete(bitmap);
						}

					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						if (listener != null) {
							listener.onLoadFailed(e);
						}
					}
				});
	}

	@Override
	@Nullable
	public Bitmap loadImageSync(String uri, int width, int height) {
		return null;
	}
}
