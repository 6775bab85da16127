package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A place on the indoor map: a room, area, floor or building, with its geometry, floor, venue,
 * building, categories and aliases. Two locations are equal when their ids are.
 */
public class MPLocation {
    @SerializedName("id")
    private String id;
    @SerializedName("externalId")
    private String externalId;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("venue")
    private String venue;
    @SerializedName("building")
    private String building;
    @SerializedName("floor")
    private int floorIndex;
    @SerializedName("status")
    private Integer status;
    @SerializedName("categories")
    private List<String> categories;
    @SerializedName("aliases")
    private String[] aliases;
    @SerializedName("geometry")
    private MPGeometry geometry;
    @SerializedName("baseType")
    private MPLocationBaseType baseType;
    @SerializedName("description")
    private String description;
    @SerializedName("anchor")
    private MPPoint anchor;
    @SerializedName("fields")
    private HashMap<String, MPDataField> fields;

    /** False once the app has given this location a display rule of its own. */
    transient boolean usesTypeDisplayRule = true;
    /** The location's position in the location service's index; -1 until indexed. */
    private transient int index = -1;

    private MPLocation(@NonNull Builder builder) {
        id = builder.id;
        externalId = builder.externalId;
        name = builder.name;
        type = builder.locationType;
        venue = builder.venue;
        building = builder.building;
        floorIndex = builder.floorIndex;
        status = builder.status;
        categories = builder.categories;
        aliases = builder.aliases;
        geometry = builder.geometry;
        initialize();
    }

    /** Readies a loaded or updated location: its geometry's cached GeoJSON is dropped. */
    void initialize() {
        if (geometry != null) {
            geometry.clearGeoJsonCache();
        }
    }

    /** Takes over the loaded values of a newer copy of this location. */
    void updateFrom(@NonNull MPLocation other) {
        externalId = other.externalId;
        name = other.name;
        type = other.type;
        venue = other.venue;
        building = other.building;
        floorIndex = other.floorIndex;
        status = other.status;
        categories = other.categories;
        aliases = other.aliases;
        geometry = other.geometry;
        baseType = other.baseType;
        description = other.description;
        anchor = other.anchor;
        fields = other.fields;
        initialize();
    }

    @NonNull
    public String getLocationId() {
        return id;
    }

    /** The name; null only for a location loaded without one. */
    public String getName() {
        return name;
    }

    /** The location type; null only for a location loaded without one. */
    public String getType() {
        return type;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    @Nullable
    public MPGeometry getGeometry() {
        return geometry;
    }

    /** The kind of place; a location loaded without one counts as a point of interest. */
    @NonNull
    public MPLocationBaseType getBaseType() {
        return baseType != null ? baseType : MPLocationBaseType.POI;
    }

    @Nullable
    public String getExternalId() {
        return externalId;
    }

    @Nullable
    public String getVenue() {
        return venue;
    }

    @Nullable
    public String getBuilding() {
        return building;
    }

    @Nullable
    public List<String> getCategories() {
        return categories;
    }

    @Nullable
    public String[] getAliases() {
        return aliases;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * The point the location is shown at: its anchor, else its own point, else the centre of its
     * outline.
     */
    @NonNull
    public MPPoint getPoint() {
        if (anchor != null) return anchor;
        if (geometry instanceof MPPoint) return (MPPoint) geometry;
        MPLatLngBounds bounds = null;
        if (geometry instanceof MPPolygonGeometry) bounds = ((MPPolygonGeometry) geometry).getLatLngBounds();
        else if (geometry instanceof MPMultiPolygonGeometry) bounds = ((MPMultiPolygonGeometry) geometry).getLatLngBounds();
        MPLatLng center = bounds != null ? bounds.getCenter() : new MPLatLng(0, 0);
        return new MPPoint(center.getLat(), center.getLng(), floorIndex);
    }

    /** The name of the location's building, or its id when the building is not loaded. */
    @Nullable
    public String getBuildingName() {
        MPBuilding b = findBuilding();
        return b != null ? b.getName() : building;
    }

    /** The display name of the location's floor in its building, when that is loaded. */
    @Nullable
    public String getFloorName() {
        MPBuilding b = findBuilding();
        MPFloor floor = b != null ? b.getFloorByIndex(floorIndex) : null;
        return floor != null ? floor.getDisplayName() : null;
    }

    /** A property of the location by its JSON name; "fields" gives the custom fields by name. */
    @Nullable
    public Object getProperty(@NonNull String name) {
        switch (name) {
            case "fields": return fields;
            case "description": return description;
            case "name": return this.name;
            case "type": return type;
            default: return null;
        }
    }

    /** The icon of the location's display rule, when the image provider has loaded it. */
    @Nullable
    public Bitmap getMarkerBitmap() {
        if (!QuadaRix.isReady()) return null;
        MPDisplayRule rule = QuadaRix.getDisplayRule(this);
        String icon = rule != null ? rule.getIcon() : null;
        MPImageProviderInterface provider = QuadaRix.getImageProvider();
        return icon != null && provider instanceof MPImageProvider ? ((MPImageProvider) provider).getCached(icon) : null;
    }

    /** The point the location's icon is anchored at; the same as {@link #getPoint()}. */
    @NonNull
    public MPPoint getPosition() {
        return getPoint();
    }

    /** The properties the map draws the location with: its icon, types and name. */
    @NonNull
    FeatureProperties getPropertyData() {
        FeatureProperties properties = new FeatureProperties();
        MPDisplayRule rule = QuadaRix.isReady() ? QuadaRix.getDisplayRule(this) : null;
        properties.imageUrl = rule != null ? rule.getIcon() : null;
        properties.locationType = type;
        properties.type = getBaseType().name().toLowerCase(java.util.Locale.ROOT);
        properties.name = name;
        return properties;
    }

    /** The location's icon bitmap, when loaded, and the id the map draws it under. */
    @NonNull
    Pair<Bitmap, String> getIconPair() {
        String icon = getPropertyData().imageUrl;
        String key = icon != null ? icon : String.valueOf(type);
        Pair<Bitmap, String> cached = BitmapCache.getInstance().get(key);
        return new Pair<>(cached.first, cached.second != null ? cached.second : key);
    }

    @Nullable
    private MPBuilding findBuilding() {
        if (building == null || !QuadaRix.isReady()) return null;
        MPBuildingCollection buildings = QuadaRix.getBuildings();
        return buildings != null ? buildings.getBuildingById(building) : null;
    }

    int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MPLocation)) return false;
        return Objects.equals(id, ((MPLocation) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "MPLocation{id='" + id + "', name='" + name + "', floor=" + floorIndex
                + ", aliases=" + Arrays.toString(aliases) + '}';
    }

    /** Builds a location that the SDK derives itself, such as a floor's or a building's. */
    public static class Builder {
        private final String id;
        private String externalId;
        private String name;
        private String locationType;
        private String venue;
        private String building;
        private int floorIndex;
        private Integer status;
        private List<String> categories;
        private String[] aliases;
        MPGeometry geometry;

        public Builder(@NonNull String id) {
            this.id = id;
        }

        public Builder setExternalId(@Nullable String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setName(@Nullable String name) {
            this.name = name;
            return this;
        }

        public Builder setLocationType(@Nullable String locationType) {
            this.locationType = locationType;
            return this;
        }

        public Builder setVenue(@Nullable String venue) {
            this.venue = venue;
            return this;
        }

        public Builder setBuilding(@Nullable String building) {
            this.building = building;
            return this;
        }

        public Builder setFloorIndex(int floorIndex) {
            this.floorIndex = floorIndex;
            return this;
        }

        public Builder setStatus(@Nullable Integer status) {
            this.status = status;
            return this;
        }

        public Builder setCategories(@Nullable List<String> categories) {
            this.categories = categories;
            return this;
        }

        public Builder setAliases(@Nullable String[] aliases) {
            this.aliases = aliases;
            return this;
        }

        public Builder setGeometry(@Nullable MPGeometry geometry) {
            this.geometry = geometry;
            return this;
        }

        @NonNull
        public MPLocation build() {
            return new MPLocation(this);
        }
    }
}
