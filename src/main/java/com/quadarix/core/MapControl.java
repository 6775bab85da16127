package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.map.FloorSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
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
    @Nullable
    private OnLocationSelectedListener locationSelectedListener;
    private boolean showUserPosition;

    /** A tap farther than this from every location on the selected floor selects nothing. */
    private static final float TAP_RADIUS_METERS = 15f;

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
        config.googleMap.setOnMapClickListener(mapControl::onMapClick);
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

    /**
     * Selects the location, then, as the behaviour allows, shows its floor and moves the camera to
     * it.
     */
    public void selectLocation(@Nullable MPLocation location, @NonNull MPSelectionBehavior behavior) {
        selectLocation(location);
        if (location == null) {
            return;
        }
        if (behavior.mAllowFloorChange) {
            selectFloor(location.getFloorIndex());
        }
        MPPoint point = location.getPoint();
        if (behavior.mMoveCamera && googleMap != null && point != null) {
            com.google.android.gms.maps.model.LatLng target =
                    new com.google.android.gms.maps.model.LatLng(point.getLat(), point.getLng());
            if (behavior.mAnimationDuration > 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(target), behavior.mAnimationDuration, null);
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(target));
            }
        }
    }

    /** Gets each location that a tap on the map hits; returning false lets this control select it. */
    public void setOnLocationSelectedListener(@Nullable OnLocationSelectedListener listener) {
        locationSelectedListener = listener;
    }

    /** Whether the position from QuadaRix's position provider is shown on the map. */
    public void showUserPosition(boolean show) {
        showUserPosition = show;
        displayManager.invalidate();
    }

    /** No location is hidden by a filter any more: every location is drawn again. */
    public void clearFilter() {
        displayManager.invalidate();
    }

    /** The location on the selected floor nearest to the tap, within TAP_RADIUS_METERS. */
    void onMapClick(@NonNull com.google.android.gms.maps.model.LatLng tap) {
        MPLocation nearest = null;
        float nearestDistance = TAP_RADIUS_METERS;
        float[] distance = new float[1];
        for (MPLocation location : QuadaRix.getLocations()) {
            MPPoint point = location.getPoint();
            if (point == null || (selectedFloor != null && location.getFloorIndex() != selectedFloor.getZIndex())) {
                continue;
            }
            android.location.Location.distanceBetween(tap.latitude, tap.longitude, point.getLat(), point.getLng(), distance);
            if (distance[0] <= nearestDistance) {
                nearestDistance = distance[0];
                nearest = location;
            }
        }
        if (nearest == null) {
            return;
        }
        OnLocationSelectedListener listener = locationSelectedListener;
        if (listener == null || !listener.onLocationSelected(nearest)) {
            selectLocation(nearest, MPSelectionBehavior.DEFAULT);
        }
    }

    @Nullable
    GoogleMap getGoogleMap() {
        return googleMap;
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
        locationSelectedListener = null;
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
