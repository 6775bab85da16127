/*
 * Collects location filter criteria (category, location, type and parent index lists, a map
 * extent, a geometry, paging, depth, a floor and two ignore flags) and turns them into one
 * MIFilter. Builder setters resolve names to integer indexes as they are called. build() hands the
 * builder to the MPFilter constructor, which copies the values and calls updateFilter() to create
 * the MIFilter. updateFilter() reads the package-private fields, so after any field changes it has
 * to be called again for the MIFilter to match. describeFilters() names the criteria that are set.
 */
package com.quadarix.core;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.mapspeople.micommon.MIFilter;
import com.mapspeople.micommon.MIFloatRange;
import com.mapspeople.micommon.MIGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * The MPFilter object is used to specify location/data filters.
 */
public class MPFilter {

    /**
     * Defaults shared by the constructors and the Builder; describeFilters() treats depth 1, take
     * 0 and skip 0 as not set.
     */
    public static final boolean DEFAULT_IGNORE_SEARCHABLE_STATUS = false;
    public static final boolean DEFAULT_IGNORE_ACTIVE_TO_FROM_STATUS = false;
    public static final int DEFAULT_TAKE = 0;
    public static final int DEFAULT_SKIP = 0;
    public static final int DEFAULT_DEPTH = 1;
    /**
     * The MIFilter built from the fields below; each updateFilter() call replaces it as a whole.
     */
    MIFilter filter;
    /**
     * Floor range last used for the MIFilter. Once it is non-null, toFloatRange keeps returning
     * it, so a later floorIndex change has no effect unless this is first reset to null.
     */
    FloorRange floorRange;

    int take;

    /**
     * Builds an MIFilter with no criteria: empty lists, all-zero bounds and geometry, take and
     * skip of 0, and the default depth and flags.
     */
    MPFilter() {
        filter = new MIFilter(
                new ArrayList<>(0),
                new ArrayList<>(0),
                new ArrayList<>(0),
                emptyBounds(),
                emptyGeometry(),
                new ArrayList<>(0),
                0,
                0,
                toFloatRange((FloorRange) null),
                toFloatRange((FloorRange) null),
                DEFAULT_DEPTH,
                DEFAULT_IGNORE_SEARCHABLE_STATUS,
                DEFAULT_IGNORE_ACTIVE_TO_FROM_STATUS);
    }

    /**
     * Picks the floor range and also stores it in floorRange. An explicit range is used as given.
     * Otherwise a set floorIndex gives a one-floor range; for example, floorIndex 3 gives 3.0 to
     * 3.0. Otherwise the range runs from -Float.MAX_VALUE to Float.MAX_VALUE and covers every
     * floor.
     */
    @NonNull
    private MIFloatRange toFloatRange(@Nullable FloorRange floorRange) {
        final MIFloatRange ret;
        if (floorRange != null) {
            ret = new MIFloatRange(floorRange.min, floorRange.max);
            this.floorRange = floorRange;
        } else if (floorIndex != Integer.MAX_VALUE) {
            float f = (float) floorIndex;
            ret = new MIFloatRange(f, f);
            this.floorRange = new FloorRange(f, f);
        } else {
            ret = new MIFloatRange(-Float.MAX_VALUE, Float.MAX_VALUE);
            this.floorRange = new FloorRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        }
        return ret;
    }

    /**
     * Assigns the builder's arrays by reference, so they are shared with the builder, then builds
     * the MIFilter.
     */
    MPFilter(@NonNull Builder builder) {


        this.take = builder.take;
        this.skip = builder.skip;
        this.locationIds = builder.locationIds;
        this.typeIds = builder.typeIds;
        // Category indexes from setCategories() are kept as groupIds.
        this.groupIds = builder.categoryIds;
        this.mapExtend = builder.mapExtend;
        this.geometry = builder.geometry;
        this.parentIds = builder.parentIds;
        // Cleared so that toFloatRange derives the range from floorIndex instead of reusing an
        // earlier one.
        this.floorRange = null;

        this.depth = builder.depth;
        this.ignoreSearchableStatus = builder.ignoreSearchableStatus;
        this.ignoreActiveToFromStatus = builder.ignoreActiveToFromStatus;

        if (builder.floorIndex == Integer.MAX_VALUE) {
            // At this point a floorIndex has not been set at an individual level (so use the broader level)
            this.floorIndex = builder.defaultFloorIndex;
        } else {
            this.floorIndex = builder.floorIndex;
        }

        // Must run after floorIndex is assigned, because the floor range is derived from it.
        updateFilter();
    }

    /**
     * Rebuilds the MIFilter from the current fields. A null array becomes an empty list, a null
     * extent becomes all-zero bounds, and a null geometry becomes the all-zero geometry.
     */
    void updateFilter() {
        // Java evaluates arguments left to right. The first toFloatRange call derives a range and
        // stores it in floorRange, so the second call receives that stored range and both
        // floor-range arguments are equal.
        filter = new MIFilter(
                ((groupIds != null) ? (toIntegerList(groupIds)) : (new ArrayList<>(0))),
                ((locationIds != null) ? (toIntegerList(locationIds)) : (new ArrayList<>(0))),
                ((typeIds != null) ? (toIntegerList(typeIds)) : (new ArrayList<>(0))),
                ((mapExtend != null) ? (mapExtend.toBounds()) : (emptyBounds())),
                ((geometry != null) ? (new MIGeometry(new MICoordinate(geometry.latitude, geometry.longitude), geometry.bounds.toBounds())) : (emptyGeometry())),
                ((parentIds != null) ? (toIntegerList(parentIds)) : (new ArrayList<>(0))),
                take,
                skip,
                toFloatRange(this.floorRange),
                toFloatRange(this.floorRange),
                depth,
                ignoreSearchableStatus,
                ignoreActiveToFromStatus
        );
    }

    /**
     * Boxes each int into a list in the same order, with capacity set to the array length up
     * front; the callers here pass only non-null arrays.
     */
    @NonNull
    static ArrayList<Integer> toIntegerList(@Nullable int[] arr) {
        final int N;
        ArrayList<Integer> lst = new ArrayList<>(N = arr.length);
        for (int val : arr) {
            lst.add(val);
        }
        return lst;
    }

// MPFilter attributes

    // Values for dynamic arrays

    int[] locationIds;
    int[] typeIds;
    /**
     * Category indexes; shown as groups in describeFilters() output.
     */
    int[] groupIds;
    int[] parentIds;

    MPMapExtend mapExtend;
    Geometry geometry;

    int floorIndex; // Integer.MAX_VALUE when no floor index is set

    // Values for ignore filters
    boolean ignoreSearchableStatus;
    boolean ignoreActiveToFromStatus;

    int skip;
    /**
     * Set to at least 1 through the builder; any value other than 1 is listed as depth by
     * describeFilters().
     */
    int depth;

    /**
     * Lists the set criteria as comma-separated names in a fixed order. For example, non-empty
     * typeIds with take 10 gives "types,take", and nothing set gives an empty string. The floor
     * index is never described.
     */
    String describeFilters() {
        StringBuilder filterDescriptionBuilder = new StringBuilder();
        String separator = ",";

        if (locationIds != null && locationIds.length != 0) {
            filterDescriptionBuilder.append("locations");
            filterDescriptionBuilder.append(separator);
        }

        if (typeIds != null && typeIds.length != 0) {
            filterDescriptionBuilder.append("types");
            filterDescriptionBuilder.append(separator);
        }

        if (ignoreActiveToFromStatus) {
            filterDescriptionBuilder.append("ignoreActiveToFromStatus");
            filterDescriptionBuilder.append(separator);
        }

        if (ignoreSearchableStatus) {
            filterDescriptionBuilder.append("ignoreSearchAbleStatus");
            filterDescriptionBuilder.append(separator);
        }

        // An extent with zero area counts as unset.
        if (mapExtend != null && mapExtend.area() != 0.0) {
            filterDescriptionBuilder.append("bbox");
            filterDescriptionBuilder.append(separator);
        }

        if (depth != 1) {
            filterDescriptionBuilder.append("depth");
            filterDescriptionBuilder.append(separator);
        }

        if (take != 0) {
            filterDescriptionBuilder.append("take");
            filterDescriptionBuilder.append(separator);
        }

        if (skip != 0) {
            filterDescriptionBuilder.append("skip");
            filterDescriptionBuilder.append(separator);
        }

        // Builds the MIGeometry the same way updateFilter does and leaves it out when equals()
        // reports that it matches emptyGeometry().
        if (geometry != null && !new MIGeometry(new MICoordinate(geometry.latitude, geometry.longitude), geometry.bounds.toBounds()).equals(MPFilter.emptyGeometry())) {
            filterDescriptionBuilder.append("geometry");
            filterDescriptionBuilder.append(separator);
        }

        if (groupIds != null && groupIds.length != 0) {
            filterDescriptionBuilder.append("groups");
            filterDescriptionBuilder.append(separator);
        }

        if (parentIds != null && parentIds.length != 0) {
            filterDescriptionBuilder.append("parents");
            filterDescriptionBuilder.append(separator);
        }

        // Drops the trailing comma left by the last name appended.
        if (filterDescriptionBuilder.length() != 0) {
            filterDescriptionBuilder.deleteCharAt(filterDescriptionBuilder.length() - 1);
        }

        return filterDescriptionBuilder.toString();
    }

    /**
     * Each helper returns a new instance; these all-zero values stand in for absent bounds and
     * geometry.
     */
    static MICoordinate zeroCoordinate() {
        return new MICoordinate(0.0, 0.0);
    }

    static MICoordinateBounds emptyBounds() {
        return new MICoordinateBounds(zeroCoordinate(), zeroCoordinate());
    }

    static MIGeometry emptyGeometry() {
        return new MIGeometry(zeroCoordinate(), emptyBounds());
    }

    /**
     * The setters resolve names to integer indexes through the QuadaRix location service at
     * call time, so that service must be available before they run.
     */
    public static class Builder {

        /**
         * For categoryIds, typeIds and parentIds, null means the setter was not called or got
         * null. An empty array means names were given but none resolved. locationIds uses {-1} for
         * that case instead.
         */
        int[] categoryIds;
        int[] locationIds;
        int[] typeIds;
        MPMapExtend mapExtend;
        Geometry geometry;

        int take = DEFAULT_TAKE;
        int skip = DEFAULT_SKIP;
        /**
         * Integer.MAX_VALUE marks both as unset; the MPFilter constructor uses floorIndex when
         * set, otherwise defaultFloorIndex.
         */
        int defaultFloorIndex = Integer.MAX_VALUE;
        int floorIndex = Integer.MAX_VALUE;
        int[] parentIds;
        int depth = DEFAULT_DEPTH;
        boolean ignoreSearchableStatus = DEFAULT_IGNORE_SEARCHABLE_STATUS;
        boolean ignoreActiveToFromStatus = DEFAULT_IGNORE_ACTIVE_TO_FROM_STATUS;

        /**
         * Keeps, in input order and with duplicates, the index of each non-empty name that
         * categoryIndex() finds (not -1); blank and unknown names are dropped. If none remain, the
         * empty array stored here reaches MIFilter as the same empty list as null.
         */
        @NonNull
        public Builder setCategories(@Nullable List<String> categories) {

            if (categories != null) {

                // Fetched only when a list is given, so passing null needs no location service.
                LocationService locationService = QuadaRix.getInstance().getLocationService();

                int[] ids;
                ArrayList<Integer> validCategoryIds = new ArrayList<>();
                for (int i = 0, n = categories.size(); i < n; i++) {
                    String category = categories.get(i);

                    if (!TextUtils.isEmpty(category)) {

                        int categoryIndex = locationService.categoryIndex(category);
                        if (categoryIndex != -1) {
                            validCategoryIds.add(categoryIndex);
                        }
                    }
                }

                int size = validCategoryIds.size();
                if (size > 0) {
                    ids = new int[size];
                    for (int i = 0; i < size; i++) {
                        ids[i] = validCategoryIds.get(i);
                    }
                } else {
                    ids = new int[0];
                }
                this.categoryIds = ids;

            } else {
                this.categoryIds = null;
            }

            return this;
        }

        /**
         * Resolves each non-empty id with getLocation() and keeps its index when it is not -1.
         * When nothing resolves, including for an empty input list, it stores {-1} rather than an
         * empty array. For example, ids resolving to 4 and 9 plus an unknown id give {4, 9}, while
         * only unknown ids give {-1}.
         */
        @NonNull
        public Builder setLocations(@Nullable List<String> locations) {

            if (locations != null) {

                LocationService locationService = QuadaRix.getInstance().getLocationService();

                int[] ids;
                ArrayList<Integer> validLocationIds = new ArrayList<>();
                for (int i = 0, n = locations.size(); i < n; i++) {
                    String location = locations.get(i);

                    if (!TextUtils.isEmpty(location)) {

                        MPLocation locationObject = locationService.getLocation(location);

                        if (locationObject != null) {
                            int locationIndex = locationObject.getIndex();

                            if (locationIndex != -1) {
                                validLocationIds.add(locationIndex);
                            }
                        } else {
                            this.locationIds = null;
                        }
                    }
                }

                int size = validLocationIds.size();
                if (size > 0) {
                    ids = new int[size];
                    for (int i = 0; i < size; i++) {
                        ids[i] = validLocationIds.get(i);
                    }
                } else {
                    // An id that matches no location
                    ids = new int[]{-1};
                }
                this.locationIds = ids;

            } else {
                this.locationIds = null;
            }

            return this;
        }

        /**
         * Resolves parent ids like setLocations, but stores an empty array when none resolve.
         */
        @NonNull
        public Builder setParents(@Nullable List<String> parents) {

            if (parents != null) {


                LocationService locationService = QuadaRix.getInstance().getLocationService();

                int[] ids;
                ArrayList<Integer> validParentIds = new ArrayList<>();
                for (int i = 0, n = parents.size(); i < n; i++) {
                    String parent = parents.get(i);

                    if (!TextUtils.isEmpty(parent)) {

                        MPLocation locationObject = locationService.getLocation(parent);

                        if (locationObject != null) {
                            int parentIndex = locationObject.getIndex();

                            if (parentIndex != -1) {
                                validParentIds.add(parentIndex);
                            }
                        } else {
                            this.parentIds = null;
                        }
                    }
                }

                int size = validParentIds.size();
                if (size > 0) {
                    ids = new int[size];
                    for (int i = 0; i < size; i++) {
                        ids[i] = validParentIds.get(i);
                    }
                } else {
                    ids = new int[0];
                }
                this.parentIds = ids;

            } else {
                this.parentIds = null;
            }

            return this;
        }

        /**
         * Same pattern as setCategories, using typeIndex(); if nothing resolves, an empty array is
         * stored.
         */
        @NonNull
        public Builder setTypes(@Nullable List<String> types) {

            if (types != null) {


                LocationService locationService = QuadaRix.getInstance().getLocationService();

                int[] ids;
                ArrayList<Integer> validTypeIds = new ArrayList<>();
                for (int i = 0, n = types.size(); i < n; i++) {
                    String type = types.get(i);

                    if (!TextUtils.isEmpty(type)) {

                        int typeIndex = locationService.typeIndex(type);

                        if (typeIndex != -1) {
                            validTypeIds.add(typeIndex);
                        }

                    }
                }

                int size = validTypeIds.size();
                if (size > 0) {
                    ids = new int[size];
                    for (int i = 0; i < size; i++) {
                        ids[i] = validTypeIds.get(i);
                    }
                } else {
                    ids = new int[0];
                }
                this.typeIds = ids;

            } else {
                this.typeIds = null;
            }

            return this;
        }

        /**
         * Each call creates a new MPFilter from the builder's current values, so one builder can
         * produce several filters.
         */
        @NonNull
        public MPFilter build() {
            return new MPFilter(this);
        }

        /**
         * The range is checked by lint only; the value is stored as given.
         */
        @NonNull
        public Builder setDepth(@IntRange(from = 1) int depth) {
            this.depth = depth;
            return this;
        }

        /**
         * Any value other than Integer.MAX_VALUE limits the filter to that one floor;
         * Integer.MAX_VALUE leaves it unset, so defaultFloorIndex applies.
         */
        @NonNull
        public Builder setFloorIndex(int floorIndex) {
            this.floorIndex = floorIndex;
            return this;
        }

        /**
         * Null means no geometry criterion; updateFilter then uses the all-zero geometry.
         */
        @NonNull
        public Builder setGeometry(@Nullable Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder setIgnoreLocationActiveStatus(boolean ignoreLocationActiveStatus) {
            this.ignoreActiveToFromStatus = ignoreLocationActiveStatus;
            return this;
        }

        @NonNull
        public Builder setIgnoreLocationSearchableStatus(boolean ignoreLocationSearchableStatus) {
            this.ignoreSearchableStatus = ignoreLocationSearchableStatus;
            return this;
        }

        /**
         * Null becomes all-zero bounds in updateFilter; describeFilters also treats a zero-area
         * extent as unset.
         */
        @NonNull
        public Builder setMapExtend(@Nullable MPMapExtend mapExtend) {
            this.mapExtend = mapExtend;
            return this;
        }

        /**
         * 0 is the default and is left out of describeFilters().
         */
        @NonNull
        public Builder setSkip(@IntRange(from = 0) int skip) {
            this.skip = skip;
            return this;
        }

        /**
         * 0 is the default and is left out of describeFilters().
         */
        @NonNull
        public Builder setTake(@IntRange(from = 0) int take) {
            this.take = take;
            return this;
        }

    }

    /**
     * A point with a surrounding extent; updateFilter turns it into an MIGeometry built from
     * latitude, longitude and bounds.toBounds().
     */
    public static class Geometry {
        double latitude;
        double longitude;
        MPMapExtend bounds;

        public Geometry(double latitude, double longitude, @NonNull MPMapExtend bounds) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.bounds = bounds;
        }

        @NonNull
        public MPMapExtend getBounds() {
            return bounds;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

}
