package com.quadarix.core;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.Collections;

/**
 * MapClickTask
 *
 * This class calculates the location(s) on the map based on the given latitude-longitude
 */
class MapClickTask implements Runnable {
    static final String TAG = MapClickTask.class.getSimpleName();

    @NonNull
    MPLatLng latLng;
    @NonNull
    MPIProjection projection;
    @NonNull
    OnLocationSelectedListener listener;
    Context context;
    int floor;
    ArrayList<MPLocation> candidates;
    MPOnMapClickListener clickListener;

    MapClickTask(@NonNull MPLatLng latLng, @NonNull MPIProjection projection, @NonNull OnLocationSelectedListener listener, Context context, int floor, ArrayList<MPLocation> candidates, MPOnMapClickListener clickListener) {
        this.latLng = latLng;
        this.projection = projection;
        this.listener = listener;
        this.context = context;
        this.floor = floor;
        this.candidates = candidates;
        this.clickListener = clickListener;
    }

    /**
     * Compares two locations: one containing the tapped point comes first, otherwise by the area of their polygons.
     * @param l Location with the first polygon geometry to be compared.
     * @param j Location with the second polygon geometry to be compared.
     * @return -1 if only the first contains the point or its area is smaller, 1 in the opposite cases, and 0 if both areas are equal.
     */
    private int compareArea(MPLocation l, MPLocation j) {
        MPGeometry g = l.getGeometry();
        MPGeometry f = j.getGeometry();
        boolean lContains = g.isInside(latLng);
        boolean jContains = f.isInside(latLng);

        if (lContains != jContains) {
            return lContains ? -1 : 1;
        }

        // Any geometry that is not a multipolygon is cast to MPPolygonGeometry, so locations
        // compared here must have polygon or multipolygon geometry.
        float gArea = (g instanceof MPMultiPolygonGeometry)
            ? ((MPMultiPolygonGeometry) g).getAreaAt(latLng)
            : ((MPPolygonGeometry) g).getAreaAt(latLng);
        float fArea = (f instanceof MPMultiPolygonGeometry)
            ? ((MPMultiPolygonGeometry) f).getAreaAt(latLng)
            : ((MPPolygonGeometry) f).getAreaAt(latLng);

        if (gArea < fArea)
            return -1;
        if (gArea > fArea)
            return 1;

        return 0;
    }

    @Override
    public void run() {
        // Without a context the click is still reported with an empty list, and no location is
        // selected.
        if (context == null) {
            if (clickListener != null) clickListener.onMapClick(latLng, new ArrayList<>());
            return;
        }
        final Point p = projection.toScreenLocation(latLng);
        if (p == null) {
            MPDebugLog.LogE(TAG, "Map tapped with invalid LatLng that cannot be parsed to a screen coordinate");
            if (clickListener != null) clickListener.onMapClick(latLng, new ArrayList<>());
            return;
        }

        // Half the width of a 48 dp touch box. If 48 dp is 144 px, the offset is 72 px.
        final int offset = DisplayScale.dpToPx(48) >> 1;

        // These are opposite corners of a square of side 2*offset centred on the tap. Screen y
        // grows downward.
        Point nw = new Point(p.x + offset, p.y - offset);
        Point sw = new Point(p.x - offset, p.y + offset);
        MPLatLng startLatLng = projection.fromScreenLocation(nw);
        MPLatLng endLatLng = projection.fromScreenLocation(sw);

        // If a corner cannot be projected, the task ends without notifying any listener.
        if (startLatLng == null || endLatLng == null) {
            return;
        }

        MPMapExtend area = new MPMapExtend(endLatLng, startLatLng);
        ArrayList<MPLocation> entities = (ArrayList<MPLocation>) QuadaRix.getInstance().getLocationsOverlapping(area, floor);

        // The tap box has a fixed screen size, so its map area, and with it this threshold,
        // changes with zoom.
        final float minArea = (float)area.area() * 0.3402778f;

        final ArrayList<MPLocation> possibleClickedLocations = new ArrayList<>(entities.size());
        if (!entities.isEmpty()) {
            int i = entities.size();

            // Entities are collected from last to first. The sort below is stable, so ties keep
            // this reversed order.
            while (--i >= 0) {
                MPLocation entity =  entities.get(i);
                // Only locations among the given candidates can be clicked.
                if (candidates.contains(entity)) {
                    // Keep only locations larger than the minimum area that contain the tapped point
                    if (entity.getGeometry().getArea() > minArea) {
                        if (entity.getGeometry().isInside(latLng)) {
                            possibleClickedLocations.add(entity);
                        }
                    }
                }
            }
        }

        // Now sort possibleClickedLocations by area, then find the location to send to App
        if (!possibleClickedLocations.isEmpty()) {
            // After sorting, the first element is the location that gets selected below.
            Collections.sort(possibleClickedLocations, (l, f) -> compareArea(l, f));
        }

        if (clickListener != null) {
            ArrayList<MPLocation> clickedLocations;
            if (possibleClickedLocations.isEmpty()) {
                clickedLocations = new ArrayList<>();
            } else {
                clickedLocations = possibleClickedLocations;
            }

            // A true return consumes the click and stops any location from being selected.
            if (clickListener.onMapClick(latLng, clickedLocations)) {
                return;
            }
        }

        if (possibleClickedLocations.isEmpty()) {
            return;
        }
        MPLocation selectedLocation = possibleClickedLocations.get(0);

        if(selectedLocation != null) {
            listener.onLocationSelected(selectedLocation);
        }

    }
}
