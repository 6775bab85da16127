/*
 * Holds a GeoJSON multipolygon in two forms. The raw coordinate array is used for writing JSON,
 * and one MPPolygonGeometry per polygon is used for containment, area and bounds. setCoordinates
 * keeps the two in step, and the JSON adapter calls it after reading. A default-constructed
 * instance has no polygons, so it contains no point, has zero area and has null bounds.
 */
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

/** A GeoJSON multipolygon: a point is inside when one of its polygons holds it. */
public class MPMultiPolygonGeometry extends MPGeometry {
    /** One array of rings per polygon; each position is [lng, lat]. */
    @NonNull
    double[][][][] mCoordinates = new double[0][][][];
    /**
     * Built from mCoordinates only by setCoordinates. Assigning mCoordinates directly leaves this
     * array describing the old shape.
     */
    private MPPolygonGeometry[] polygons = new MPPolygonGeometry[0];

    public MPMultiPolygonGeometry() {
        typeIndex = TYPE_MULTIPOLYGON;
        type = MULTIPOLYGON;
    }

    private void setCoordinates(@NonNull double[][][][] coordinates) {
        mCoordinates = coordinates;
        polygons = new MPPolygonGeometry[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            // Each polygon computes its outer-ring bounding box at construction, and
            // getLatLngBounds later merges these boxes.
            polygons[i] = new MPPolygonGeometry(coordinates[i]);
        }
        // Any cached GeoJSON form reflects the old coordinates, so it is cleared.
        clearGeoJsonCache();
    }

    @Override
    public boolean isInside(@NonNull MPLatLng point) {
        for (MPPolygonGeometry polygon : polygons) {
            if (polygon.isInside(point)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getArea() {
        // Adds each polygon's area, which is its outer ring less its holes, in square degrees. For
        // example, polygons of 2 and 3 give 5.
        float area = 0F;
        for (MPPolygonGeometry polygon : polygons) {
            area += polygon.getArea();
        }
        return area;
    }

    /** The area of the polygon that holds the point, or zero when none does. */
    public float getAreaAt(@NonNull MPLatLng point) {
        // The first polygon in array order that holds the point decides the result.
        for (MPPolygonGeometry polygon : polygons) {
            if (polygon.isInside(point)) {
                return polygon.getArea();
            }
        }
        return 0F;
    }

    /** The bounds around all polygons' outer rings; null when there are none. */
    @Nullable
    public MPLatLngBounds getLatLngBounds() {
        double[] box = null;
        for (MPPolygonGeometry polygon : polygons) {
            // A polygon with no rings, or with an empty outer ring, has no box and is skipped.
            double[] b = polygon.mBbox;
            if (b == null) {
                continue;
            }
            if (box == null) {
                // Cloned so that widening the running box leaves the first polygon's own box
                // unchanged.
                box = b.clone();
            } else {
                // Widens the running box one edge at a time. For example, boxes spanning lng 0–1,
                // lat 0–1 and lng 2–3, lat −1–0.5 merge to lng 0–3, lat −1–1.
                box[BBOX_SW_LNG] = Math.min(box[BBOX_SW_LNG], b[BBOX_SW_LNG]);
                box[BBOX_SW_LAT] = Math.min(box[BBOX_SW_LAT], b[BBOX_SW_LAT]);
                box[BBOX_NE_LNG] = Math.max(box[BBOX_NE_LNG], b[BBOX_NE_LNG]);
                box[BBOX_NE_LAT] = Math.max(box[BBOX_NE_LAT], b[BBOX_NE_LAT]);
            }
        }
        if (box == null) {
            return null;
        }
        // The box stores longitude before latitude while MPLatLng takes latitude first, which is
        // why the indices are swapped here.
        return new MPLatLngBounds(new MPLatLng(box[BBOX_SW_LAT], box[BBOX_SW_LNG]),
                new MPLatLng(box[BBOX_NE_LAT], box[BBOX_NE_LNG]));
    }

    /** Reads and writes a multipolygon as GeoJSON: {"type":"MultiPolygon","coordinates":[polygon,...]}. */
    static class GeoJSONFeatureAdapter implements JsonDeserializer<MPMultiPolygonGeometry>, JsonSerializer<MPMultiPolygonGeometry> {
        @Override
        public MPMultiPolygonGeometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // A missing coordinates member is rejected. An empty array is accepted and yields a
            // multipolygon with no polygons.
            JsonArray polygons = json.getAsJsonObject().getAsJsonArray("coordinates");
            if (polygons == null) {
                throw new JsonParseException("MultiPolygon without coordinates: " + json);
            }
            double[][][][] coordinates = new double[polygons.size()][][][];
            for (int i = 0; i < polygons.size(); i++) {
                // Each element holds one polygon's rings and is read by the same ring reader a
                // single polygon uses.
                coordinates[i] = MPPolygonGeometry.readRings(polygons.get(i).getAsJsonArray());
            }
            MPMultiPolygonGeometry geometry = new MPMultiPolygonGeometry();
            // Going through setCoordinates, rather than assigning mCoordinates, builds the
            // per-polygon objects that containment, area and bounds depend on.
            geometry.setCoordinates(coordinates);
            return geometry;
        }

        @Override
        public JsonElement serialize(MPMultiPolygonGeometry src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("type", MULTIPOLYGON);
            JsonArray polygons = new JsonArray();
            // Written from the raw coordinates, so the output mirrors what was read. The derived
            // polygons are not used here.
            for (double[][][] polygon : src.mCoordinates) {
                polygons.add(MPPolygonGeometry.writeRings(polygon));
            }
            json.add("coordinates", polygons);
            return json;
        }
    }
}
