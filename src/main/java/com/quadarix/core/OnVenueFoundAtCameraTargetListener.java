package com.quadarix.core;

import androidx.annotation.Nullable;

/**
 * The venue argument is nullable, so implementations must handle receiving no venue.
 */
public interface OnVenueFoundAtCameraTargetListener {
    /**
     * Callback triggered when a {@link MPVenue} has been found that overlaps the location of the current camera target.
     *
     * @param venue {@link MPVenue} (may be null) holding name of venue, associated floor names and more.
     */
    void onVenueFoundAtCameraTargetListener( @Nullable MPVenue venue );
}
