/*
 * Declares a bitmap pool: return bitmaps, obtain ones marked non-null by width, height and config,
 * and trim or clear memory.
 */
package app.bitmappool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void trimMemory(int level);

    void clearMemory();

    void put(Bitmap bitmap);

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);
}
