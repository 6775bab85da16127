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
import java.util.ArrayList;
import java.util.List;

/** A GeoJSON multipolygon: a point is inside when one of its polygons holds it. */
public class MPMultiPolygonGeometry extends MPGeometry {
    private final List<MPPolygonGeometry> polygons = new ArrayList<>();

    public MPMultiPolygonGeometry() {
        typeIndex = TYPE_MULTIPOLYGON;
        type = MULTIPOLYGON;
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
        float area = 0F;
        for (MPPolygonGeometry polygon : polygons) {
            area += polygon.getArea();
        }
        return area;
    }

    /** The area of the polygon that holds the point, or zero when none does. */
    public float getAreaAt(@NonNull MPLatLng point) {
        for (MPPolygonGeometry polygon : polygons) {
            if (polygon.isInside(point)) {
                return polygon.getArea();
            }
        }
        return 0F;
    }

    /** Reads and writes a multipolygon as GeoJSON: {"type":"MultiPolygon","coordinates":[polygon,...]}. */
    static class GeoJSONFeatureAdapter implements JsonDeserializer<MPMultiPolygonGeometry>, JsonSerializer<MPMultiPolygonGeometry> {
        @Override
        public MPMultiPolygonGeometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonArray polygons = json.getAsJsonObject().getAsJsonArray("coordinates");
            if (polygons == null) {
                throw new JsonParseException("MultiPolygon without coordinates: " + json);
            }
            MPMultiPolygonGeometry geometry = new MPMultiPolygonGeometry();
            for (JsonElement polygon : polygons) {
                geometry.polygons.add(new MPPolygonGeometry(MPPolygonGeometry.readRings(polygon.getAsJsonArray())));
            }
            return geometry;
        }

        @Override
        public JsonElement serialize(MPMultiPolygonGeometry src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("type", MULTIPOLYGON);
            JsonArray polygons = new JsonArray();
            for (MPPolygonGeometry polygon : src.polygons) {
                polygons.add(MPPolygonGeometry.writeRings(polygon.getCoordinates()));
            }
            json.add("coordinates", polygons);
            return json;
        }
    }
}
