/*
 * Reads a geometry object by looking at its "type" member and handing the same JSON back to Gson
 * as the matching concrete class, so a value declared as MPGeometry comes out as a point, polygon
 * or multipolygon.
 */
package com.quadarix.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Reads a location's GeoJSON geometry as the point, polygon or multipolygon its "type" names. */
class MPLocationGeometryDeserializer implements JsonDeserializer<MPGeometry> {
    @Override
    public MPGeometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get("type");
        // A missing or JSON-null type becomes an empty name, so the switch never receives null,
        // which would throw a NullPointerException.
        String name = type == null || type.isJsonNull() ? "" : type.getAsString();
        switch (name) {
            case MPGeometry.POINT:
                return context.deserialize(json, MPPoint.class);
            case MPGeometry.POLYGON:
                return context.deserialize(json, MPPolygonGeometry.class);
            case MPGeometry.MULTIPOLYGON:
                return context.deserialize(json, MPMultiPolygonGeometry.class);
            default:
                // Any other type name fails the whole parse instead of yielding a null geometry.
                throw new JsonParseException("Unsupported geometry type: " + name);
        }
    }
}
