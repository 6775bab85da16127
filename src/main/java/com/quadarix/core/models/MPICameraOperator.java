/*
 * Declares the camera moves the map offers. moveCamera overloads jump at once and animateCamera
 * overloads animate, to a point, a point and zoom, bounds with padding, or a full
 * MPCameraPosition. Some animate variants also take a duration and an MPCameraEventListener, which
 * may be null. getCameraPosition and getProjection read the current state and may return null.
 */
package com.quadarix.core.models;

import androidx.annotation.Nullable;

import com.quadarix.core.MPIProjection;

/** Moves the map's camera, at once or animated, and reads where it is. */
public interface MPICameraOperator {
    void animateCamera(MPLatLng latLng);

    void moveCamera(MPLatLng latLng);

    void animateCamera(MPLatLng latLng, @Nullable MPCameraEventListener cameraEventListener);

    void moveCamera(MPLatLng latLng, float zoom);

    void animateCamera(MPLatLng latLng, int duration, @Nullable MPCameraEventListener cameraEventListener);

    void moveCamera(MPLatLngBounds bounds, int padding);

    void animateCamera(MPLatLng latLng, float zoom);

    void moveCamera(MPLatLngBounds bounds, int width, int height, int padding);

    void animateCamera(MPLatLngBounds bounds, int padding);

    void moveCamera(MPCameraPosition cameraPosition);

    void animateCamera(MPLatLngBounds bounds, int padding, @Nullable MPCameraEventListener cameraEventListener);

    /**
     * Here duration comes before padding, so the two int arguments must be passed in that order.
     */
    void animateCamera(MPLatLngBounds bounds, int duration, int padding, @Nullable MPCameraEventListener cameraEventListener);

    void animateCamera(MPCameraPosition cameraPosition);

    void animateCamera(MPCameraPosition cameraPosition, @Nullable MPCameraEventListener cameraEventListener);

    void animateCamera(MPCameraPosition cameraPosition, int duration, @Nullable MPCameraEventListener cameraEventListener);

    @Nullable
    MPCameraPosition getCameraPosition();

    @Nullable
    MPIProjection getProjection();
}
