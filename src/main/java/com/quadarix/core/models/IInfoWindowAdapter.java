package com.quadarix.core.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.quadarix.googlemaps.MPMarker;

/** Gives the view of a marker's info window, or of its contents; null keeps the map's own. */
public interface IInfoWindowAdapter {
    @Nullable
    View infoWindowView(MPMarker marker);

    @Nullable
    View infoContentsView(MPMarker marker);
}
