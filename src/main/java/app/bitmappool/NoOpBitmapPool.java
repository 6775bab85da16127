package app.bitmappool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A BitmapPool that keeps nothing: bitmaps put in are recycled and every get allocates a new one.
 */
public class NoOpBitmapPool implements BitmapPool {

    @Override
    public void trimMemory(int level) {
        //NoOp
    }

    @Override
    public void clearMemory() {
        //NoOp
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it afterwards; a
        // null bitmap throws.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Nothing is ever kept, so there is no reused bitmap to hand out, and this allocates
        // exactly like get.
        return get(width, height, config);
    }
}
