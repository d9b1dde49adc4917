/*
 * Holds decoded bitmaps in memory under string keys, dropping the least recently used ones once
 * their total byte size passes the limit.
 */
package com.sylezo.complextoolkit.pictures;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.collection.LruCache;

/**
 * 图片缓存
 */
public class BitmapCache {
    protected int maxSize = 0;
    protected LruCache<String, Bitmap> cache;
    public BitmapCache() {
        /* 最大分配内存 5M */
        maxSize = 1024 * 1024 * 5;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts bytes, so a 400x300 RGB_565 bitmap weighs 800 × 300 = 240,000 of the
                // 5,242,880 allowed.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // A key already present keeps its old bitmap, and the new one is not stored.
        if (getBitmapFromMemoryCache(key) == null) {
            cache.put(key, bitmap);
            Log.d("BitmapCache", "cacheSize/maxSize:" + cache.size() + "/" + cache.maxSize());
        }
    }

    public Bitmap getBitmapFromMemoryCache(String key) {
        return cache.get(key);
    }
}
