/*
 * Stores a point as one three-element array holding longitude, latitude and floor, indexed by the
 * LNG, LAT and FLOOR_INDEX constants. The getters and the JSON adapter use the same positions. The
 * floor travels inside the coordinate array rather than as a separate property.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quadarix.core.models.MPLatLng;

import java.lang.reflect.Type;

/**
 * A GeoJSON point with a floor: coordinates in GeoJSON order, longitude, latitude and floor index.
 */
public class MPPoint extends MPGeometry {
    /**
     * Stored as doubles so the floor fits in the same array; getFloorIndex casts it back to int.
     */
    private final double[] coordinates = new double[3];

    public MPPoint(@NonNull MPLatLng latLng) {
        this(latLng.getLat(), latLng.getLng(), 0);
    }

    public MPPoint(double lat, double lng, int floorIndex) {
        typeIndex = TYPE_POINT;
        type = POINT;
        coordinates[LNG] = lng;
        coordinates[LAT] = lat;
        coordinates[FLOOR_INDEX] = floorIndex;
    }

    public double getLat() {
        return coordinates[LAT];
    }

    public double getLng() {
        return coordinates[LNG];
    }

    public int getFloorIndex() {
        // The cast cannot lose anything: the constructor and setFloorIndex both store int values,
        // and the adapter reads the floor with getAsInt.
        return (int) coordinates[FLOOR_INDEX];
    }

    public void setFloorIndex(int floorIndex) {
        coordinates[FLOOR_INDEX] = floorIndex;
        // The floor is part of the written coordinates, so any cached GeoJSON form has to be
        // cleared.
        clearGeoJsonCache();
    }

    @NonNull
    public MPLatLng getLatLng() {
        // Builds a new MPLatLng on each call from the stored doubles.
        return new MPLatLng(getLat(), getLng());
    }

    /** A point covers no area, so only the point itself is inside it. */
    @Override
    public boolean isInside(@NonNull MPLatLng point) {
        // Uses exact double comparison, so even a rounding difference makes the test false.
        return point.getLat() == getLat() && point.getLng() == getLng();
    }

    /** Reads and writes a point as GeoJSON: {"type":"Point","coordinates":[lng,lat,floor]}. */
    static class GeoJSONFeatureAdapter implements JsonDeserializer<MPPoint>, JsonSerializer<MPPoint> {
        @Override
        public MPPoint deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonArray coords = json.getAsJsonObject().getAsJsonArray("coordinates");
            if (coords == null || coords.size() < 2) {
                throw new JsonParseException("Point without coordinates: " + json);
            }
            // With only two elements the floor is 0; a third element is read as the floor.
            int floor = coords.size() > 2 ? coords.get(FLOOR_INDEX).getAsInt() : 0;
            // Latitude comes first because the constructor takes (lat, lng, floor), while the JSON
            // array is indexed through the same constants the getters use.
            return new MPPoint(coords.get(LAT).getAsDouble(), coords.get(LNG).getAsDouble(), floor);
        }

        @Override
        public JsonElement serialize(MPPoint src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("type", POINT);
            JsonArray coords = new JsonArray();
            coords.add(src.getLng());
            coords.add(src.getLat());
            // The floor is always written as a third element, so a point read from two coordinates
            // is written back with three.
            coords.add(src.getFloorIndex());
            json.add("coordinates", coords);
            return json;
        }
    }
}
