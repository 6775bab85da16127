package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON polygon: an outer ring and any number of holes, each ring a list of [lng, lat]
 * positions. A point is inside when it lies in the outer ring and in none of the holes.
 */
public class MPPolygonGeometry extends MPGeometry {
    /** The rings, outer first; each position is [lng, lat]. */
    @NonNull
    double[][][] mCoordinates;
    /** The bounding box of the outer ring: south-west lng and lat, then north-east lng and lat. */
    @Nullable
    double[] mBbox;

    public MPPolygonGeometry(@NonNull double[][][] coordinates) {
        typeIndex = TYPE_POLYGON;
        type = POLYGON;
        mCoordinates = coordinates;
        mBbox = boundingBox(coordinates);
    }

    @Override
    public boolean isInside(@NonNull MPLatLng point) {
        if (mCoordinates.length == 0 || !ringContains(mCoordinates[0], point)) {
            return false;
        }
        for (int i = 1; i < mCoordinates.length; i++) {
            if (ringContains(mCoordinates[i], point)) {
                return false;
            }
        }
        return true;
    }

    public boolean isInside(@NonNull MPPoint point) {
        return isInside(point.getLatLng());
    }

    /** The rings as lists of positions, the outer ring first. */
    @NonNull
    public List<List<MPLatLng>> getGmsPath() {
        List<List<MPLatLng>> rings = new ArrayList<>(mCoordinates.length);
        for (double[][] ring : mCoordinates) {
            List<MPLatLng> path = new ArrayList<>(ring.length);
            for (double[] position : ring) {
                path.add(new MPLatLng(position[1], position[0]));
            }
            rings.add(path);
        }
        return rings;
    }

    /** The bounds of the outer ring; null for a polygon without positions. */
    @Nullable
    public MPLatLngBounds getLatLngBounds() {
        if (mBbox == null) {
            return null;
        }
        return new MPLatLngBounds(new MPLatLng(mBbox[BBOX_SW_LAT], mBbox[BBOX_SW_LNG]),
                new MPLatLng(mBbox[BBOX_NE_LAT], mBbox[BBOX_NE_LNG]));
    }

    @Nullable
    static double[] boundingBox(@NonNull double[][][] rings) {
        if (rings.length == 0 || rings[0].length == 0) {
            return null;
        }
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] position : rings[0]) {
            box[BBOX_SW_LNG] = Math.min(box[BBOX_SW_LNG], position[LNG]);
            box[BBOX_SW_LAT] = Math.min(box[BBOX_SW_LAT], position[LAT]);
            box[BBOX_NE_LNG] = Math.max(box[BBOX_NE_LNG], position[LNG]);
            box[BBOX_NE_LAT] = Math.max(box[BBOX_NE_LAT], position[LAT]);
        }
        return box;
    }

    /** The area in square degrees: the outer ring's less its holes'. */
    @Override
    public float getArea() {
        double area = 0;
        for (int i = 0; i < mCoordinates.length; i++) {
            double ringArea = ringArea(mCoordinates[i]);
            area += i == 0 ? ringArea : -ringArea;
        }
        return (float) area;
    }

    /** The polygon's area when the point is inside it, else zero. */
    public float getAreaAt(@NonNull MPLatLng point) {
        return isInside(point) ? getArea() : 0F;
    }

    /** Even-odd ray casting along the latitude line of the point. */
    static boolean ringContains(@NonNull double[][] ring, @NonNull MPLatLng point) {
        boolean inside = false;
        double x = point.getLng();
        double y = point.getLat();
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            double xi = ring[i][LNG], yi = ring[i][LAT];
            double xj = ring[j][LNG], yj = ring[j][LAT];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Shoelace formula over the ring's positions. */
    static double ringArea(@NonNull double[][] ring) {
        double sum = 0;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            sum += (ring[j][LNG] * ring[i][LAT]) - (ring[i][LNG] * ring[j][LAT]);
        }
        return Math.abs(sum) / 2;
    }

    static double[][][] readRings(@NonNull JsonArray rings) {
        double[][][] result = new double[rings.size()][][];
        for (int r = 0; r < rings.size(); r++) {
            JsonArray ring = rings.get(r).getAsJsonArray();
            result[r] = new double[ring.size()][];
            for (int p = 0; p < ring.size(); p++) {
                JsonArray position = ring.get(p).getAsJsonArray();
                result[r][p] = new double[]{position.get(LNG).getAsDouble(), position.get(LAT).getAsDouble()};
            }
        }
        return result;
    }

    static JsonArray writeRings(@NonNull double[][][] rings) {
        JsonArray result = new JsonArray();
        for (double[][] ring : rings) {
            JsonArray jsonRing = new JsonArray();
            for (double[] position : ring) {
                JsonArray jsonPosition = new JsonArray();
                jsonPosition.add(position[LNG]);
                jsonPosition.add(position[LAT]);
                jsonRing.add(jsonPosition);
            }
            result.add(jsonRing);
        }
        return result;
    }

    /** Reads and writes a polygon as GeoJSON: {"type":"Polygon","coordinates":[[[lng,lat],...],...]}. */
    static class GeoJSONFeatureAdapter implements JsonDeserializer<MPPolygonGeometry>, JsonSerializer<MPPolygonGeometry> {
        @Override
        public MPPolygonGeometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonArray rings = json.getAsJsonObject().getAsJsonArray("coordinates");
            if (rings == null) {
                throw new JsonParseException("Polygon without coordinates: " + json);
            }
            return new MPPolygonGeometry(readRings(rings));
        }

        @Override
        public JsonElement serialize(MPPolygonGeometry src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("type", POLYGON);
            json.add("coordinates", writeRings(src.mCoordinates));
            return json;
        }
    }
}
