/* Stand-in for the MapsPeople micommon library (not served): a node of the route network, a
 * coordinate on a floor. */
package com.mapspeople.micommon;

public class MINode {
    private final MICoordinate coordinate;
    private final int floorIndex;

    public MINode(MICoordinate coordinate, int floorIndex) {
        this.coordinate = coordinate;
        this.floorIndex = floorIndex;
    }

    public MICoordinate getCoordinate() { return coordinate; }

    public int getFloorIndex() { return floorIndex; }
}
