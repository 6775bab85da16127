/*
 * Converts route graph nodes to and from SDK points, carrying the floor index alongside latitude
 * and longitude.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MINode;

/** A node of the route graph: its point, with the floor it is on. */
class MPNodeData {
    @Nullable
    MPPoint coordinate;

    MPNodeData(@NonNull MINode node) {
        MICoordinate c = node.getCoordinate();
        // A node without a coordinate leaves coordinate null.
        coordinate = c != null ? new MPPoint(c.getLatitude(), c.getLongitude(), node.getFloorIndex()) : null;
    }

    @NonNull
    MINode toMINode() {
        MPPoint p = coordinate;
        // A null coordinate is written back as (0, 0) on floor 0, so converting a node without a
        // coordinate there and back does not restore null.
        MICoordinate c = p != null ? new MICoordinate(p.getLatLng().getLat(), p.getLatLng().getLng()) : new MICoordinate(0, 0);
        return new MINode(c, p != null ? p.getFloorIndex() : 0);
    }
}
