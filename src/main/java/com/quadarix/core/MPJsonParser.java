package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * QuadaRix json parser. Internally uses GSON to deserialize QuadaRix objects.
 * The parser is configured to parse QuadaRix objects.
 */
public class MPJsonParser {

    /**
     * Holds one adapter per exact type, and registering a type again replaces its adapter. Entries
     * here apply to every parse and toJson call.
     */
    private static final HashMap<Type,Object> typeAdapters = new HashMap<Type, Object>();

    /**
     * Must stay above the gson field, because static initializers run in source order and
     * buildGson reads this map when that field is initialized.
     */
    static
    {
        typeAdapters.put(MPGeometry.class, new MPLocationGeometryDeserializer());
        typeAdapters.put(MPPolygonGeometry.class, new MPPolygonGeometry.GeoJSONFeatureAdapter());
        typeAdapters.put(MPMultiPolygonGeometry.class, new MPMultiPolygonGeometry.GeoJSONFeatureAdapter());
        typeAdapters.put(MPPoint.class, new MPPoint.GeoJSONFeatureAdapter());
        typeAdapters.put(MPRouteStep.class, new MPRouteStep.CustomDeserializer());
    }

    /**
     * The iteration order of the map does not matter, since each key is a distinct exact type.
     */
    @NonNull
    private static Gson buildGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        for (Map.Entry<Type, Object> stringObjectEntry : typeAdapters.entrySet()) {
            gsonBuilder.registerTypeAdapter(
                    stringObjectEntry.getKey(),
                    stringObjectEntry.getValue()
            );
        }

        return gsonBuilder.create();
    }

    /**
     * Not final, because registerTypeAdapter swaps in a rebuilt instance. A built Gson never picks
     * up later registrations.
     */
    private static Gson gson = buildGson();

    /**
     * Parses a json string into an instance of the provided class.
     * @param json a json string
     * @return A {@link T} instance parsed from the json string
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(String json, Class<T> klass) throws JsonSyntaxException
    {
        // A null json string yields null rather than an exception.
        return gson.fromJson(json, klass);
    }

    /**
     * Changes the shared parser for all callers. Registering the same adapter instance that is
     * already registered for the type skips the rebuild. Equal but distinct instances still
     * trigger a rebuild.
     */
    public static void registerTypeAdapter(final Type type, final Object typeAdapter)
    {
        // Rebuild whenever the registered adapter for the type actually changes
        if(typeAdapters.put(type, typeAdapter) != typeAdapter)
        {
            gson = buildGson();
        }
    }

    /**
     * Serialize a Java object into a JSON representation based on its runtime class, using the internal GSON serializer.
     * @param object The object to serialize to json
     */
    public static <T> String toJson(T object) { return gson.toJson(object); }

    /**
     * Serialize a Java object into a JSON representation based on a declared type, using the internal GSON serializer.
     * @param object The object to serialize to json
     * @param type The type of the object to serialize
     */
    public static <T> String toJson(T object, Type type) { return gson.toJson(object, type); }

    /**
     * Serialize a Java object into a JSON representation based on declared class, using the internal GSON serializer.
     * @param object The object to serialize to json
     * @param klass The type of the object to serialize
     */
    public static <T> String toJson(T object, Class<T> klass) { return gson.toJson(object, klass); }

    /**
     * Parses a json string into a {@link T} based on the provided type, using the internal GSON deserializer.
     * @param json a json string
     * @return A {@link T} instance parsed from the json string
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(String json, Type type) throws JsonSyntaxException { return gson.fromJson(json, type); }

    /**
     * This class is a static-only utility.
     */
    private MPJsonParser() { }

    /**
     * Parses json read from a stream into a {@link T} based on the provided class, using the internal GSON deserializer.
     * @param json a stream of json data
     * @return A {@link T} instance parsed from the stream
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(InputStream json, Class<T> klass) throws JsonSyntaxException, JsonIOException {
        // The reader uses the platform default charset and is not closed here, so the caller still
        // owns the stream and must close it.
        return gson.fromJson(new InputStreamReader(json), klass);
    }

    /**
     * Parses json read from a stream into a {@link T} based on the provided type, using the internal GSON deserializer.
     * @param json a stream of json data
     * @return A {@link T} instance parsed from the stream
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(InputStream json, Type type) throws JsonSyntaxException, JsonIOException {
        // Same charset and ownership rules as the class overload above.
        return gson.fromJson(new InputStreamReader(json), type);
    }

    /**
     * Parses a {@link JsonElement} into a {@link T} based on the provided class, using the internal GSON deserializer.
     * @param jsonElement a {@link JsonElement} built from json data
     * @return A {@link T} instance parsed from the {@link JsonElement}
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(JsonElement jsonElement, Class<T> klass) throws JsonSyntaxException {
        return gson.fromJson(jsonElement, klass);
    }

    /**
     * Parses a {@link JsonElement} into a {@link T} based on the provided type, using the internal GSON deserializer.
     * @param jsonElement a {@link JsonElement} built from json data
     * @param type The type to parse the provided {@link JsonElement} into
     * @return A {@link T} instance parsed from the {@link JsonElement}
     * @throws JsonSyntaxException if json does not represent a {@link T}
     */
    public static <T> T parse(JsonElement jsonElement, Type type) throws JsonSyntaxException {
        return gson.fromJson(jsonElement, type);
    }
}
