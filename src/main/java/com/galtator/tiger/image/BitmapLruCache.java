package com.galtator.tiger.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache implements ImageLoader.ImageCache {
	private LruCache<String, Bitmap> cache;
	
	public BitmapLruCache(){
		// This is 15% of max heap in bytes, the unit BitmapCache measures in. A 512 MB heap gives
		// about 80530637.
		final int capacity = Math.round(0.15f*Runtime.getRuntime().maxMemory());
		final int defaultCapacity = 15*1024*1024;
		// The larger of the two values is passed on, with 15728640 as the floor.
		cache = new BitmapCache(this, Math.max(defaultCapacity, capacity));
	}

	@Override
	public Bitmap getBitmap (String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap (String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

}
