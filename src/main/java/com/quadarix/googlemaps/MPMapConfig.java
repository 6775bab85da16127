package com.quadarix.googlemaps;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.quadarix.core.MPIMapConfig;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.googlemaps.internal.MapProvider;

import kotlinx.coroutines.Dispatchers;

/** What MapControl.create needs to put the indoor map on a Google map. */
public class MPMapConfig implements MPIMapConfig {
    public final Activity activity;
    public final GoogleMap googleMap;
    public final String googleApiKey;
    public final View mapView;
    public final boolean isFloorSelectorV2;
    public final boolean showFloorSelector;
    private MPIMapProvider mapProvider;

    private MPMapConfig(Builder builder) {
        activity = builder.activity;
        googleMap = builder.googleMap;
        googleApiKey = builder.googleApiKey;
        mapView = builder.mapView;
        isFloorSelectorV2 = builder.isFloorSelectorV2;
        showFloorSelector = builder.showFloorSelector;
    }

    /** The provider that draws the indoor map on the Google map, made on first use. */
    @Override
    public synchronized MPIMapProvider getMapProvider() {
        if (mapProvider == null) {
            mapProvider = new MapProvider(googleMap, googleApiKey, activity, true,
                    Dispatchers.getMain(), Dispatchers.getIO(), Dispatchers.getDefault());
        }
        return mapProvider;
    }

    /** The user's position is shown until MapControl is told otherwise. */
    @Override
    public Boolean getShowUserPosition() {
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final GoogleMap googleMap;
        private final String googleApiKey;
        private final View mapView;
        private final boolean isFloorSelectorV2;
        private boolean showFloorSelector = true;

        public Builder(@NonNull Activity activity, @NonNull GoogleMap googleMap, @NonNull String googleApiKey,
                       @NonNull View mapView, boolean isFloorSelectorV2) {
            this.activity = activity;
            this.googleMap = googleMap;
            this.googleApiKey = googleApiKey;
            this.mapView = mapView;
            this.isFloorSelectorV2 = isFloorSelectorV2;
        }

        public Builder setShowFloorSelector(boolean show) {
            showFloorSelector = show;
            return this;
        }

        public MPMapConfig build() {
            return new MPMapConfig(this);
        }
    }
}
