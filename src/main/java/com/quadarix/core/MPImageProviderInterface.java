/*
 * Declares asynchronous image loading by URL, one or many at a time with results delivered to a
 * listener, plus cache clearing and shutdown.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.List;

/** Loads the map's images (icons) by URL. */
public interface MPImageProviderInterface {
    void loadImageAsync(@NonNull String imageUrl, @NonNull OnSingleImageLoadedListener listener);

    void loadImagesAsync(@NonNull List<String> imageUrls, @NonNull OnMultipleImagesLoadedListener listener);

    void clearCache();

    void terminate();
}
