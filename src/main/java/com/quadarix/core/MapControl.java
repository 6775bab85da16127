package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.map.FloorSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.googlemaps.MPMapConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls one indoor map: the selected location and what is drawn. Registered with
 * {@link QuadaRix}, which tells it when content has been synchronized and destroys it on
 * terminate.
 */
public class MapControl {
    private final DisplayManager displayManager = new DisplayManager(this::scheduleRender);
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
    @Nullable
    private MapHostImpl mapHost;
    @Nullable
    private PositionUpdater positionUpdater;
    @Nullable
    private android.content.Context context;
    /** The locations drawn last; a tap can hit only these. */
    private ArrayList<MPLocation> renderedLocations = new ArrayList<>();
    private final OnPositionUpdateListener positionListener = position -> TaskExecutor.runOnMainThread(() -> {
        if (positionUpdater != null && showUserPosition) {
            positionUpdater.updatePosition(position);
        }
    });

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
        mapControl.attach(config);
        QuadaRix.getInstance().addMapControl(mapControl);
        listener.onMapControlReady(mapControl, null);
    }

    /** Puts the config's map provider to work: camera and tap listeners, the user's position. */
    private void attach(@NonNull MPMapConfig config) {
        context = config.activity.getApplicationContext();
        mapHost = new MapHostImpl(this);
        MPIMapProvider provider = config.getMapProvider();
        mapHost.getMapState().setMapProvider(provider);
        provider.setOnCameraEventListener(new MPCameraEventListener() {
            @Override
            public void onCameraEvent(MPCameraEvent event) {
                if (event == MPCameraEvent.IDLE) {
                    displayManager.invalidate();
                }
            }
        });
        provider.setOnMapClickListener(this::onMapClick);
        positionUpdater = new PositionUpdater(mapHost, config);
        QuadaRix.getInstance().addPositionListener(positionListener);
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

    /** A tap selects the smallest drawn location under it, unless the listener takes it. */
    void onMapClick(@NonNull MPLatLng latLng) {
        MapHostImpl host = mapHost;
        if (host == null || host.getMapState().getProjection() == null) {
            return;
        }
        new MapClickTask(latLng, host.getMapState().getProjection(), location -> {
            OnLocationSelectedListener listener = locationSelectedListener;
            if (listener == null || !listener.onLocationSelected(location)) {
                selectLocation(location, MPSelectionBehavior.DEFAULT);
            }
            return true;
        }, context, getCurrentFloorIndex(), renderedLocations, (point, locations) -> false).run();
    }

    private void scheduleRender() {
        TaskExecutor.runOnMainThread(this::render);
    }

    /**
     * Draws the selected floor's locations that their display rules show at the camera's zoom,
     * the selected one highlighted.
     */
    private void render() {
        MapHostImpl host = mapHost;
        MapSolution solution = QuadaRix.getInstance().getDisplayRuleManagerReference().get();
        if (destroyed || host == null || solution == null || host.getMapState().getMapProvider() == null) {
            return;
        }
        MapState state = host.getMapState();
        state.updateCameraPosition();
        state.updateProjection();
        MPIProjection projection = state.getProjection();
        if (projection == null) {
            return;
        }
        float zoom = state.getZoom();
        int floorIndex = getCurrentFloorIndex();
        ArrayList<MPLocation> shown = new ArrayList<>();
        List<MPViewModel> viewModels = new ArrayList<>();
        for (MPLocation location : QuadaRix.getLocations()) {
            MPDisplayRule rule = solution.getDisplayRuleForLocation(location);
            if (location.getFloorIndex() != floorIndex || !rule.isVisible()
                    || zoom < rule.getZoomFrom() || zoom > rule.getZoomTo()) {
                continue;
            }
            shown.add(location);
            viewModels.add(new MPLocationViewModel(location, rule, null, location.equals(selectedLocation)));
        }
        renderedLocations = shown;
        state.getMapProvider().setViewModels(viewModels, new MPMapRendererConfig(projection,
                MPCollisionHandling.REMOVE_LABEL_FIRST, solution.getDisplayRule(MPSolutionDisplayRule.SELECTION_HIGHLIGHT)));
        if (!showUserPosition && positionUpdater != null) {
            positionUpdater.scheduleUpdate();
        }
        displayManager.markDrawn();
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
        QuadaRix.getInstance().removePositionListener(positionListener);
        if (positionUpdater != null) {
            positionUpdater.release();
            positionUpdater = null;
        }
        if (mapHost != null && mapHost.getMapState().getMapProvider() != null) {
            mapHost.getMapState().getMapProvider().clear();
        }
        mapHost = null;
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
        /** Draws again; runs on each invalidate. */
        private final Runnable redraw;

        DisplayManager(@NonNull Runnable redraw) {
            this.redraw = redraw;
        }

        void invalidate() {
            valid = false;
            redraw.run();
        }

        void markDrawn() {
            valid = true;
        }

        boolean isValid() {
            return valid;
        }
    }
}
