/*
 * Checks GlideImageLoader's asynchronous loadImage with a 4x4 PNG written to a temp file. An
 * existing path must reach onLoadComplete with a Bitmap, and a missing path must reach
 * onLoadFailed.
 */
package com.wz66.app.wzjcy.util;

import android.graphics.Bitmap;
import android.os.Looper;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

	private Object result;

	private Object load(final String uri) throws InterruptedException {
		// Reset so a result left over from the previous load is not taken for this one.
		result = null;
		new GlideImageLoader(RuntimeEnvironment.getApplication()).loadImage(uri, 4, 4, new ImageLoaderListener() {
			@Override
			public void onLoadComplete(Bitmap bitmap) {
				result = bitmap;
			}

			@Override
			public void onLoadFailed(Throwable throwable) {
				result = "failed";
			}
		});
		// Waits at most 500 rounds of about 10 ms each, roughly five seconds. Each round idles the
		// main looper so callbacks posted there can run. If neither callback fires in time, the
		// method returns null.
		for (int i = 0; i < 500 && result == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return result;
	}

	@Test
	public void loadsBitmapOrFails() throws Exception {
		final File file = File.createTempFile("image", ".png");
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		assertTrue(load(file.getPath()) instanceof Bitmap);
		assertEquals("failed", load(file.getPath() + ".missing"));
	}
}
