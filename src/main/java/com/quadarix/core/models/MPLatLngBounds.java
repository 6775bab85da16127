package com.quadarix.core.models;

/** A rectangle on the map given by its south-west and north-east corners. */
public class MPLatLngBounds {
    private final MPLatLng southWest;
    private final MPLatLng northEast;

    public MPLatLngBounds(MPLatLng southWest, MPLatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public MPLatLng getSouthWest() {
        return southWest;
    }

    public MPLatLng getNorthEast() {
        return northEast;
    }

    public MPLatLng getCenter() {
        return new MPLatLng((southWest.getLat() + northEast.getLat()) / 2.0,
                (southWest.getLng() + northEast.getLng()) / 2.0);
    }

    public boolean contains(MPLatLng point) {
        return point.getLat() >= southWest.getLat() && point.getLat() <= northEast.getLat()
                && point.getLng() >= southWest.getLng() && point.getLng() <= northEast.getLng();
    }
}
