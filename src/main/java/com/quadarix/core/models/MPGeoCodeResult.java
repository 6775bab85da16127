/*
 * Groups the locations found at one point into five lists by kind. Each list is created empty with
 * the object, so a getter never returns null.
 */
package com.quadarix.core.models;

import androidx.annotation.NonNull;

import com.quadarix.core.MPLocation;

import java.util.ArrayList;
import java.util.List;

/** The locations found at a point, by kind. */
public class MPGeoCodeResult {
    private final List<MPLocation> areas = new ArrayList<>();
    private final List<MPLocation> rooms = new ArrayList<>();
    private final List<MPLocation> floors = new ArrayList<>();
    private final List<MPLocation> buildings = new ArrayList<>();
    private final List<MPLocation> venues = new ArrayList<>();

    /**
     * Each getter returns the stored list itself, not a copy, so a change made through it changes
     * the result.
     */
    @NonNull
    public List<MPLocation> getAreas() { return areas; }

    @NonNull
    public List<MPLocation> getRooms() { return rooms; }

    @NonNull
    public List<MPLocation> getFloors() { return floors; }

    @NonNull
    public List<MPLocation> getBuildings() { return buildings; }

    @NonNull
    public List<MPLocation> getVenues() { return venues; }
}
