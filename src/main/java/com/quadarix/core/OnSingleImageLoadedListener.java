package com.quadarix.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/**
 * Interface definition for a callback to be invoked when an image has been loaded.
 * This callback completes successfully or returns an error.
 *
 */
public interface OnSingleImageLoadedListener {
    /**
     * Delivers the loaded bitmap or an error, and either may be null.
     */
    void onResult(@Nullable Bitmap bitmap, @Nullable MIError error);
}
