package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPITileOverlay;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the data for a floor.
 * A floor object contains information about the 'index' of the floor, its geometric representation and the id of the building it belongs to.
 * The floor geometry describes the floor's outline.
 */
public class MPFloor implements MPEntity {

    public static final int DEFAULT_GROUND_FLOOR_INDEX = 0;

    /**
     * Equals Integer.MAX_VALUE, the same value MPFilter uses to mark a floor index as unset.
     */
    public static final int NO_FLOOR_INDEX = 2147483647;

    @SerializedName(value = "floorIndex")
    private int floorIndex;

    @SerializedName(value = "name")
    private String displayName;

    /**
     * Status of the floor
     */
    @SerializedName(value = "status")
    @Nullable
    private Integer status;

    /**
     * Aliases for the floor.
     */
    @SerializedName(value = "aliases")
    private String[] floorAliases;

    @SerializedName(value = "geometry")
    // Exposed to the MPlocation object that is assigned to the floor
    private MPMultiPolygonGeometry geometry = new MPMultiPolygonGeometry();

    @SerializedName(value = "id")
    private String floorId;

    @Nullable
    private String buildingId;

    private String buildingAdminId;

    private MPITileOverlay tileOverlay;

    @Nullable
    private String currentStyle;

    private List<List<List<MPLatLng>>> outlineLatLngs;

    private MPLocation location;

    private MPPoint position;

    public MPFloor(int floorIndex, @NonNull String displayName, @NonNull String buildingId) {

        this.buildingId = buildingId;
        this.displayName = displayName;
        this.floorIndex = floorIndex;

    }

    /**
     * Built on the first call and cached. Later calls return that same location, even if the venue
     * argument or this floor's fields have changed since.
     */
    @NonNull
    final MPLocation getOrBuildLocation(@NonNull String venue) {

        if (location == null) {

            MPLocation.Builder floorLocationBuilder = new MPLocation.Builder(floorId);
            floorLocationBuilder.setName(displayName).setCategories(Collections.singletonList("floor")).setVenue(venue).setBuilding(buildingAdminId).setFloorIndex(floorIndex);
            floorLocationBuilder.geometry = geometry;
            floorLocationBuilder.setLocationType("floor")
                                .setFloorIndex(floorIndex).setStatus(status).setAliases(floorAliases);
            location = floorLocationBuilder.build();
        }

        return location;
    }

    /**
     * Compares this floor to another floor, i.e. the given floor object,
     * in order to determine which floor is lower/higher up in the hierarchy
     *
     * @return an integer indicating this floor object's relative level to the given object
     */
    public int compareTo(@NonNull MPFloor entity) {

        // Orders by floorIndex alone and returns only -1, 0 or 1. For example, floor 1 compared
        // with floor 3 gives -1.
        int thisFloorIndex = floorIndex;
        int otherFloorIndex = entity.getFloorIndex();

        if (thisFloorIndex == otherFloorIndex) {
            return 0;
        }

        return thisFloorIndex < otherFloorIndex ? -1 : 1;

    }

    /**
     * Returns the outline of the floor as lat/lng lists
     *
     * @return a list of polygons, each a list of rings of {@link MPLatLng}
     */
    @Nullable
    public List<List<List<MPLatLng>>> getOutlineAsLatLngList() {

        // Converted once and cached, so later geometry changes are not reflected. Polygons come
        // out in reverse array order, while rings and points keep their order.
        if (outlineLatLngs == null) {
            double[][][][] coordinates = geometry.mCoordinates;
            outlineLatLngs = new ArrayList<>(coordinates.length);

            //For multipolygon
            for (int i = coordinates.length - 1; i >= 0; i--) {

                List<List<MPLatLng>> outlineList = new ArrayList<>(coordinates[i].length);

                double[][][] polygonCoordinates = coordinates[i];

                // For polygon
                for (int j = 0, l = polygonCoordinates.length; j < l; j++) {

                    double[][] ringCoordinates = polygonCoordinates[j];
                    List<MPLatLng> lst = new ArrayList<>(ringCoordinates.length);
                    for (int n = 0, m = ringCoordinates.length; n < m; n++) {
                        double[] coord = ringCoordinates[n];
                        // Coordinates are stored longitude first, as in GeoJSON, so index 1 is
                        // latitude and index 0 is longitude.
                        lst.add(new MPLatLng(coord[1], coord[0]));
                    }
                    outlineList.add(lst);
                }
                outlineLatLngs.add(outlineList);
            }
        }

        return outlineLatLngs;

    }

    @Override
    public MPPoint getPosition() {
        // The centre of the geometry's bounds, cached on the first call. Later changes to the
        // geometry or floorIndex do not update it.
        if (position == null) {
            position = new MPPoint(geometry.getLatLngBounds().getCenter());
            position.setFloorIndex(floorIndex);
        }
        return position;
    }

    /**
     * Returns a value indicating whether the floor geometry is visible on the map after having been added.
     *
     * @return {@code true} if the floor is visible, {@code false} otherwise
     */
    public boolean isVisible() {
        // False until setOverlay has been called.
        return tileOverlay != null && tileOverlay.isVisible();
    }

    /**
     * Sets the tile overlay of the floor and the style it uses.
     *
     * @param style the tile style of the overlay
     * @param overlay the tile overlay of the floor
     */
    public void setOverlay(@NonNull String style, @NonNull MPITileOverlay overlay) {
        tileOverlay = overlay;
        setCurrentStyle(style);
    }

    /**
     * Sets the visible flag of the floor tile overlay to be either
     * visible or not (i.e. false).
     * <p>
     * The tile overlay must be set before this function is called.
     *
     * @param visible the flag that defines the floor to be visible or not (i.e. false)
     * @see #setOverlay(String, MPITileOverlay)
     * @see #setCurrentStyle(String)
     */
    public void setVisible(boolean visible) {
        // Does nothing until an overlay has been set.
        if (tileOverlay != null) {
            tileOverlay.setVisible(visible);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Gives field details only in developer mode; otherwise it falls back to the default
        // object text.
        if (MPDebugLog.isDeveloperMode()) {
            return "Floor{" +
                    ", buildingId='" + buildingId + '\'' +
                    "displayName='" + getDisplayName() + '\'' +
                    ", floorIndex=" + getFloorIndex() +
                    '}';
        }
        return super.toString();
    }

    @Override
    public MPLatLngBounds getBounds() {
        return geometry.getLatLngBounds();
    }

    @Nullable
    public String getBuildingId() {
        return buildingId;
    }

    /**
     * Returns the QuadaRix Tilestyle that is currently used for the floor.
     *
     * @return a QuadaRix Tilestyle
     * @deprecated as of release 4.0.3
     */
    @Deprecated(since = "4.0.3")
    @Nullable
    public String getCurrentStyle() {
        return currentStyle;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String[] getFloorAliases() {
        return floorAliases;
    }

    @NonNull
    public String getFloorId() {
        return floorId;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    /**
     * Returns the geometry of the floor
     *
     * @return An MPMultiPolygonGeometry object
     */
    @NonNull
    public MPMultiPolygonGeometry getGeometry() {
        return geometry;
    }

    /**
     * Returns the geometry of the outline of the floor
     *
     * @return an array of 2D coordinate values represented as doubles
     */
    @NonNull
    public double[][][][] getOutline() {
        return geometry.mCoordinates;
    }

    /**
     * @return The Floor Tile Overlay
     */
    @Nullable
    public MPITileOverlay getTileOverlay() {
        return tileOverlay;
    }

    /**
     * Returns the Z index of the floor
     *
     * @deprecated as of release 4.1.0
     */
    @Deprecated(since = "4.1.0")
    public int getZIndex() {
        return getFloorIndex();
    }

    @Override
    public boolean isPoint() {
        return false;
    }

    protected void setBuildingAdminID(@NonNull String buildingAdminId) {
        this.buildingAdminId = buildingAdminId;
    }

    public void setBuildingId(@NonNull String id) {
        this.buildingId = id;
    }

    /**
     * Sets the current Tilestyle.
     * <p>
     * This is set when setOverlay() is called.
     *
     * @param styleName the currently used tilestyle
     * @deprecated as of release 4.0.3
     */
    @Deprecated(since = "4.0.3")
    public void setCurrentStyle(@NonNull String styleName) {
        this.currentStyle = styleName;
    }

    public void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    /**
     * Sets the Z index of the floor
     *
     * @deprecated as of release 4.1.0
     */
    @Deprecated(since = "4.1.0")
    public void setZIndex(int zIndex) {
        setFloorIndex(zIndex);
    }

}
