package com.quadarix.googlemaps;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;

/** What MapControl.create needs to put the indoor map on a Google map. */
public class MPMapConfig {
    public final Activity activity;
    public final GoogleMap googleMap;
    public final String googleApiKey;
    public final View mapView;
    public final boolean isFloorSelectorV2;
    public final boolean showFloorSelector;

    private MPMapConfig(Builder builder) {
        activity = builder.activity;
        googleMap = builder.googleMap;
        googleApiKey = builder.googleApiKey;
        mapView = builder.mapView;
        isFloorSelectorV2 = builder.isFloorSelectorV2;
        showFloorSelector = builder.showFloorSelector;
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
