package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

import java.util.HashMap;

/**
 * Interface definition for a callback to be invoked when multiple images have been loaded.
 * This callback completes successfully or returns an error.
 *
 */
public interface OnMultipleImagesLoadedListener {
    /**
     * The loaded images are keyed by string. Either the map or the error may be null.
     */
    void onResult(@Nullable HashMap<String, MPImageBatchItem> images, @Nullable MIError error);
}
