package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tracks what changed between successive location loads: new locations, existing ones updated in
 * place, and ids that vanished. The id map holds the current added and updated locations.
 */
final class LocationCollection {
    private List<MPLocation> addedLocations = new ArrayList<>();
    private final List<MPLocation> updatedLocations = new ArrayList<>();
    private final List<String> deletedLocationIds = new ArrayList<>();
    private final HashMap<String, MPLocation> locationsIdMap = new HashMap<>();

    /**
     * Instantiates a new Location collection.
     *
     * @param locations the locations
     */
    LocationCollection(@NonNull List<MPLocation> locations) {
        // Locations are initialized before they are stored or indexed. The given list becomes the
        // added list as is, not a copy.
        initializeAll(locations);
        setAddedLocations(locations);
        rebuildIdMap();
    }

    /**
     * Instantiates a new Location collection.
     */
    LocationCollection() {
    }

    private void setAddedLocations(@NonNull List<MPLocation> addedLocations) {
        this.addedLocations = addedLocations;
    }

    private void rebuildIdMap() {
        locationsIdMap.clear();

        for (MPLocation location : addedLocations) {
            locationsIdMap.put(location.getLocationId(), location);
        }

        // Entries that share an id keep the last one put.
        for (MPLocation location : updatedLocations) {
            locationsIdMap.put(location.getLocationId(), location);
        }
    }

    @Nullable
    List<MPLocation> getAddedLocations() {
        return addedLocations;
    }

    @NonNull
    List<MPLocation> getUpdatedLocations() {
        return updatedLocations;
    }

    @NonNull
    List<String> getDeletedLocationIds() {
        return deletedLocationIds;
    }

    private void initializeAll(@NonNull List<MPLocation> locations) {
        for (MPLocation location : locations) {
            location.initialize();
        }
    }

    /**
     * Update the collection. Add new locations to addedLocations, add updated locations to updatedLocations and add remaning locationIds to deletedLocations.
     *
     * @param locations the locations
     */
    void update(List<MPLocation> locations) {
        // All three diff lists restart on each update. After the list constructor, addedLocations
        // is the caller's list, so clearing empties that list too.
        addedLocations.clear();
        deletedLocationIds.clear();
        updatedLocations.clear();

        for (MPLocation location : locations) {
            location.initialize(); //we need to initialize locations before we update them or add them to this list
        }

        for (MPLocation loc : locations) {
            //Check if location already exists in (if so update, if not put as added)
            MPLocation locationInCollection = locationsIdMap.get(loc.getLocationId());
            if (locationInCollection != null) {
                //Location exists in MPLocationCollection
                //Update the important parts of this location
                locationInCollection.updateFrom(loc);
                // The existing instance is kept and refreshed, so objects held elsewhere see the
                // new values.
                updatedLocations.add(locationInCollection);
            } else {
                //New location since init time
                //Add directly to added
                addedLocations.add(loc);
            }
        }

        //Locations in old list that's not in new list -> mark for deletion
        for (MPLocation oldLoc : locationsIdMap.values()) {
            // Relies on MPLocation.equals through List.contains. An id that ends up here drops out
            // of the map when it is rebuilt.
            if (!locations.contains(oldLoc) && !addedLocations.contains(oldLoc)) {
                deletedLocationIds.add(oldLoc.getLocationId());
            }
        }

        //finally rebuild the map
        rebuildIdMap();
    }

    @Override
    public String toString() {
        return "LocationCollection{" + "mAddedLocations=" + addedLocations + ", mUpdatedLocations=" + updatedLocations + ", mDeletedLocations=" + deletedLocationIds + ", mLocationsIdMap=" + locationsIdMap + '}';
    }
}
