/* Stand-in for the MapsPeople micommon library (its native geometry core, not served by any
 * registry): a latitude/longitude pair. */
package com.mapspeople.micommon;

import java.util.Objects;

public class MICoordinate {
    private final double latitude;
    private final double longitude;

    public MICoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MICoordinate)) return false;
        MICoordinate c = (MICoordinate) o;
        return c.latitude == latitude && c.longitude == longitude;
    }

    @Override
    public int hashCode() { return Objects.hash(latitude, longitude); }
}
