/* Stand-in for the MapsPeople micommon library (not served): the location filter handed to its
 * native search, held as plain values. */
package com.mapspeople.micommon;

import java.util.ArrayList;

public class MIFilter {
    private final ArrayList<Integer> categories;
    private final ArrayList<Integer> locations;
    private final ArrayList<Integer> types;
    private final MICoordinateBounds bounds;
    private final MIGeometry geometry;
    private final ArrayList<Integer> parents;
    private final int take;
    private final int skip;
    private final MIFloatRange floorRange;
    private final MIFloatRange zRange;
    private final int depth;
    private final boolean ignoreSearchableStatus;
    private final boolean ignoreActiveStatus;

    public MIFilter(ArrayList<Integer> categories, ArrayList<Integer> locations, ArrayList<Integer> types,
                    MICoordinateBounds bounds, MIGeometry geometry, ArrayList<Integer> parents, int take, int skip,
                    MIFloatRange floorRange, MIFloatRange zRange, int depth, boolean ignoreSearchableStatus,
                    boolean ignoreActiveStatus) {
        this.categories = categories;
        this.locations = locations;
        this.types = types;
        this.bounds = bounds;
        this.geometry = geometry;
        this.parents = parents;
        this.take = take;
        this.skip = skip;
        this.floorRange = floorRange;
        this.zRange = zRange;
        this.depth = depth;
        this.ignoreSearchableStatus = ignoreSearchableStatus;
        this.ignoreActiveStatus = ignoreActiveStatus;
    }

    public ArrayList<Integer> getCategories() { return categories; }

    public ArrayList<Integer> getLocations() { return locations; }

    public ArrayList<Integer> getTypes() { return types; }

    public MICoordinateBounds getBounds() { return bounds; }

    public ArrayList<Integer> getParents() { return parents; }

    public int getTake() { return take; }

    public int getSkip() { return skip; }

    public MIFloatRange getFloorRange() { return floorRange; }

    public boolean getIgnoreSearchableStatus() { return ignoreSearchableStatus; }
}
