package com.galtator.tiger.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The bitmap store of a BitmapLruCache, sized in bytes.
 */
class BitmapCache extends LruCache<String, Bitmap> {
    BitmapCache(BitmapLruCache owner, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
