/* Stand-in for the Meridian SDK's map description (com.valrorio.meridian.maps), which no registry
 * here serves: the geo-reference of a map, that turns a map pixel into latitude (x) and longitude
 * (y) by the map's origin and its degrees per pixel. */
package com.valrorio.meridian.maps;

import android.graphics.PointF;

public class MapInfo {
    private final double originLatitude;
    private final double originLongitude;
    private final double degreesPerPixelX;
    private final double degreesPerPixelY;

    public MapInfo(double originLatitude, double originLongitude, double degreesPerPixelX, double degreesPerPixelY) {
        this.originLatitude = originLatitude;
        this.originLongitude = originLongitude;
        this.degreesPerPixelX = degreesPerPixelX;
        this.degreesPerPixelY = degreesPerPixelY;
    }

    public PointF mapPointLatLong(int x, int y) {
        return new PointF((float) (originLatitude - y * degreesPerPixelY), (float) (originLongitude + x * degreesPerPixelX));
    }
}
