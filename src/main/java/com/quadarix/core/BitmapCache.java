package com.quadarix.core;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;

/** The map's icon bitmaps by resource key, each with the icon id it is drawn under. */
final class BitmapCache {
    private static final Pair<Bitmap, String> NONE = new Pair<>(null, null);
    private static BitmapCache instance;

    private final LruCache<String, Pair<Bitmap, String>> cache = new LruCache<>(128);

    private BitmapCache() {
    }

    @NonNull
    static synchronized BitmapCache getInstance() {
        if (instance == null) instance = new BitmapCache();
        return instance;
    }

    void put(@NonNull String key, @NonNull Bitmap bitmap, @NonNull String iconId) {
        cache.put(key, new Pair<>(bitmap, iconId));
    }

    /** The bitmap and icon id under the key; a pair of nulls when there is none. */
    @NonNull
    Pair<Bitmap, String> get(@NonNull String key) {
        Pair<Bitmap, String> p = cache.get(key);
        return p != null ? p : NONE;
    }
}
