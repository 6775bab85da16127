/*
 * Loads bitmaps by URL. It answers from an in-memory cache when it can; otherwise it downloads and
 * decodes the image on a background task and stores the result. A batch load runs one single load
 * per URL and reports once, when the last one finishes. terminate stops new downloads and empties
 * the cache.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

import java.util.HashMap;
import java.util.List;

/** Downloads images through the SDK's HTTP client and keeps the recent ones in memory. */
class MPImageProvider implements MPImageProviderInterface {
    /**
     * LruCache counts entries here, not bytes, so it holds at most 64 bitmaps.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(64);
    private volatile boolean terminated;

    @Override
    public void loadImageAsync(@NonNull String imageUrl, @NonNull OnSingleImageLoadedListener listener) {
        Bitmap cached = cache.get(imageUrl);
        if (cached != null) {
            // A cache hit answers at once on the calling thread; a miss answers later from the
            // background task.
            listener.onResult(cached, null);
            return;
        }
        TaskExecutor.runAsync(() -> {
            // Checked when the task runs, so a load queued before terminate also fails.
            if (terminated) {
                listener.onResult(null, new MIError(1040));
                return;
            }
            byte[] bytes = HttpClient.fetchBytes(new ApiRequest.Builder(imageUrl).build(), 16 * 1024);
            Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
            if (bitmap != null) {
                cache.put(imageUrl, bitmap);
                listener.onResult(bitmap, null);
            } else {
                listener.onResult(null, new MIError(1030, "Image could not be loaded: " + imageUrl));
            }
        });
    }

    @Override
    public void loadImagesAsync(@NonNull List<String> imageUrls, @NonNull OnMultipleImagesLoadedListener listener) {
        HashMap<String, MPImageBatchItem> results = new HashMap<>();
        if (imageUrls.isEmpty()) {
            listener.onResult(results, null);
            return;
        }
        // The one-slot array lets the callbacks count down. The count and the map change under the
        // results lock, and the listener is called once, outside that lock.
        final int[] remaining = {imageUrls.size()};
        for (String url : imageUrls) {
            loadImageAsync(url, (bitmap, error) -> {
                boolean complete;
                synchronized (results) {
                    // Repeated URLs share one map entry but each still counts down, so [a, a, b]
                    // leaves two entries after three callbacks.
                    results.put(url, new MPImageBatchItem(bitmap, error));
                    complete = --remaining[0] == 0;
                }
                if (complete) listener.onResult(results, null);
            });
        }
    }

    @Nullable
    Bitmap getCached(@NonNull String imageUrl) {
        return cache.get(imageUrl);
    }

    @Override
    public void clearCache() {
        cache.evictAll();
    }

    @Override
    public void terminate() {
        terminated = true;
        cache.evictAll();
    }
}
