/*
 * Holds map view state for MapControl. The camera position and projection are snapshots taken from
 * the map provider's camera operator. They change only in setMapProvider, updateCameraPosition and
 * updateProjection. The floor index is read live from MapControl on every call. The update methods
 * dereference the provider, so a non-null provider must be set first.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

class MapState {
    private MPIMapProvider mapProvider;
    private MPCameraPosition cameraPosition;
    private MPIProjection projection;
    private MPLatLng latLng;
    private final MapControl mapControl;

    MapState(@NonNull MapControl mapControl) {
        this.mapControl = mapControl;
    }

    int getCurrentFloorIndex() {
        return mapControl.getCurrentFloorIndex();
    }

    void setMapProvider(MPIMapProvider mapProvider) {
        this.mapProvider = mapProvider;
        // A null provider keeps the previous camera and projection snapshots.
        if (mapProvider != null) {
            cameraPosition = mapProvider.getCameraOperator().getCameraPosition();
            projection = this.mapProvider.getCameraOperator().getProjection();
        }
    }

    MPIMapProvider getMapProvider() {
        return mapProvider;
    }

    void updateCameraPosition () {
        cameraPosition = mapProvider.getCameraOperator().getCameraPosition();
    }

    MPCameraPosition getCameraPosition() {
        return cameraPosition;
    }

    float getZoom()
    {
        if ( cameraPosition != null )
            return cameraPosition.getZoom();

        // Used as the zoom level until a camera position is known.
        return 15.0f;
    }

    void setLatLng(MPLatLng latLng) {
        this.latLng = latLng;
    }

    MPLatLng getLatLng() {
        return latLng;
    }

    MPIProjection getProjection() {
        return projection;
    }

    @Nullable
    MPLatLngBounds getVisibleBounds() {
        MPLatLngBounds latLngBounds = null;
        try {
            latLngBounds = projection.getVisibleRegion().latLngBounds;
        } catch (IllegalStateException e) {
            MPDebugLog.LogE("f3", "IllegalStateException caught: " + e.getMessage());
        }

        return latLngBounds;
    }

    void updateProjection() {
        this.projection = mapProvider.getCameraOperator().getProjection();
    }

}
