// Stand-in for the customer-service SDK's image loader listener, which no registry serves.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {

	void onLoadComplete(Bitmap bitmap);

	void onLoadFailed(Throwable throwable);
}
