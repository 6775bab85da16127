package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.map.FloorSelectionListener;
import com.google.android.gms.maps.GoogleMap;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.googlemaps.MPMapConfig;

/**
 * Controls one indoor map: the selected location and what is drawn. Registered with
 * {@link QuadaRix}, which tells it when content has been synchronized and destroys it on
 * terminate.
 */
public class MapControl {
    private final DisplayManager displayManager = new DisplayManager();
    private volatile boolean destroyed;
    @Nullable
    private MPLocation selectedLocation;

    @Nullable
    private GoogleMap googleMap;
    @Nullable
    private FloorSelectionListener floorSelector;
    @Nullable
    private MPFloor selectedFloor;

    MapControl() {
    }

    /**
     * Creates a MapControl on the config's Google map and registers it with QuadaRix. The
     * listener gets an error instead when QuadaRix has no content yet.
     */
    public static void create(@NonNull MPMapConfig config, @NonNull OnMapControlReadyListener listener) {
        if (!QuadaRix.isReady()) {
            listener.onMapControlReady(null, new MIError(MIErrorEnum.SDK_NOT_INITIALIZED));
            return;
        }
        MapControl mapControl = new MapControl();
        mapControl.googleMap = config.googleMap;
        QuadaRix.getInstance().addMapControl(mapControl);
        listener.onMapControlReady(mapControl, null);
    }

    public void setFloorSelector(@Nullable FloorSelectionListener floorSelector) {
        this.floorSelector = floorSelector;
        if (floorSelector != null && selectedFloor != null) {
            floorSelector.onFloorSelectionChanged(selectedFloor);
        }
    }

    /** The building nearest to the camera's target, or null before the map or content exist. */
    @Nullable
    public MPBuilding getCurrentBuilding() {
        MPBuildingCollection buildings = QuadaRix.getBuildings();
        if (googleMap == null || buildings == null) {
            return null;
        }
        com.google.android.gms.maps.model.LatLng target = googleMap.getCameraPosition().target;
        return MPBuildingCollection.getBuildingClosestToCameraTarget(
                new MPLatLng(target.latitude, target.longitude), buildings.getBuildings());
    }

    /** Selects the current building's floor with this z-index and tells the floor selector. */
    public void selectFloor(int zIndex) {
        MPBuilding building = getCurrentBuilding();
        if (building == null) {
            return;
        }
        for (MPFloor floor : building.getFloors()) {
            if (floor.getZIndex() == zIndex) {
                selectedFloor = floor;
                displayManager.invalidate();
                if (floorSelector != null) {
                    floorSelector.onFloorSelectionChanged(floor);
                }
                return;
            }
        }
    }

    /** The map becomes visible again: what it shows is drawn again. */
    public void onStart() {
        displayManager.invalidate();
    }

    @Nullable
    public MPLocation getSelectedLocation() {
        return selectedLocation;
    }

    public void selectLocation(@Nullable MPLocation location) {
        selectedLocation = location;
        displayManager.invalidate();
    }

    public void deSelectLocation() {
        selectLocation(null);
    }

    /** New content arrived: everything is drawn again. */
    void onSyncCompleted() {
        displayManager.invalidate();
    }

    public void onDestroy() {
        destroyed = true;
        selectedLocation = null;
        floorSelector = null;
        googleMap = null;
        QuadaRix.getInstance().removeMapControl(this);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    DisplayManager getDisplayManager() {
        return displayManager;
    }

    @Nullable
    GoogleMap getMap() {
        return googleMap;
    }

    /** The z-index of the selected floor; 0 before one is selected. */
    int getCurrentFloorIndex() {
        return selectedFloor != null ? selectedFloor.getZIndex() : 0;
    }

    /** What the map's helpers are attached to: this control and its map state. */
    static class MapHostImpl implements MapHost {
        private final MapControl mapControl;
        private final MapState mapState;

        MapHostImpl(@NonNull MapControl mapControl) {
            this.mapControl = mapControl;
            this.mapState = new MapState(mapControl);
        }

        MapControl getMapControl() {
            return mapControl;
        }

        MapState getMapState() {
            return mapState;
        }
    }

    /** Keeps track of whether what the map shows is up to date. */
    static class DisplayManager {
        private volatile boolean valid;

        void invalidate() {
            valid = false;
        }

        void markDrawn() {
            valid = true;
        }

        boolean isValid() {
            return valid;
        }
    }
}
