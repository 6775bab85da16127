/*
 * A route way-point. Gson reads it from JSON under the keys lat, lng, zLevel and floor_name, or it
 * is built from coordinates or from an MPPoint.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A way-point of a route: latitude, longitude, the floor index and the floor's name. */
public class MPRouteCoordinate {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("zLevel")
    private int floorIndex;
    /**
     * The floor name is filled only from JSON; neither constructor sets it, so it is null on built
     * coordinates.
     */
    @SerializedName("floor_name")
    private String floorName;

    public MPRouteCoordinate(double lat, double lng, int floorIndex) {
        this.lat = lat;
        this.lng = lng;
        this.floorIndex = floorIndex;
    }

    public MPRouteCoordinate(@NonNull MPPoint point) {
        // Takes the point's floor index as this coordinate's floor.
        this(point.getLat(), point.getLng(), point.getFloorIndex());
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    @Nullable
    public String getFloorName() {
        return floorName;
    }
}
