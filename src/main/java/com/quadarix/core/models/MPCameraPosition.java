/*
 * Holds one camera view: the constructor fixes the target, zoom, tilt and bearing, and the getters
 * return them. MPICameraOperator takes it to move the camera and returns it as the current
 * position.
 */
package com.quadarix.core.models;

import androidx.annotation.NonNull;

/** Where the map's camera looks: its target, zoom, tilt and bearing. */
public class MPCameraPosition {
    @NonNull
    private final MPLatLng target;
    private final float zoom;
    private final float tilt;
    private final float bearing;

    public MPCameraPosition(@NonNull MPLatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @NonNull
    public MPLatLng getTarget() { return target; }

    public float getZoom() { return zoom; }

    public float getTilt() { return tilt; }

    public float getBearing() { return bearing; }
}
