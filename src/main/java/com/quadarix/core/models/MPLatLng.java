package com.quadarix.core.models;

/** A point on the map in degrees. */
public class MPLatLng {
    private final double lat;
    private final double lng;

    public MPLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MPLatLng)) return false;
        MPLatLng other = (MPLatLng) o;
        return Double.compare(lat, other.lat) == 0 && Double.compare(lng, other.lng) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(lat) + Double.hashCode(lng);
    }

    @Override
    public String toString() {
        return "MPLatLng(" + lat + ", " + lng + ")";
    }
}
