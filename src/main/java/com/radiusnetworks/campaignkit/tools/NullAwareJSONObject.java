/*
 * Wraps an org.json JSONObject so that its typed getters return null instead of throwing when a
 * key is missing or holds JSON null, while the opt methods and getInt pass straight through to the
 * wrapped object. Every nullable getter checks isNull first, which is true for both cases, and
 * only then calls the strict getter, which still throws JSONException when the value has the wrong
 * type. Nested objects and arrays can be read as further wrappers so that the same rules apply to
 * them.
 */
package com.radiusnetworks.campaignkit.tools;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// wrap JSONObject so that JSON null values come back as null
public final class NullAwareJSONObject {

    private final JSONObject jsonObject;

    @NonNull
    public static final NullAwareJSONObject wrap(final JSONObject jsonObject) {
        // wrap refuses null, while the public constructor below stores whatever it is given.
        if (jsonObject == null) {
            throw new NullPointerException("Missing JSONObject.");
        }
        return new NullAwareJSONObject(jsonObject);
    }

    private NullAwareJSONObject() {
        throw new AssertionError("Private constructor invoked! Use NullAwareJSONObject.wrap instead.");
    }

    public NullAwareJSONObject(final JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Nullable
    public NullAwareJSONArray getNullAwareJSONArray(final String name) throws JSONException {
        // A nested array is wrapped so its integer reads go through NullAwareJSONArray.
        return this.jsonObject.isNull(name) ? null : NullAwareJSONArray.wrap(this.jsonObject.getJSONArray(name));
    }

    @Nullable
    public String getString(final String name) throws JSONException {
        // A present, non-null value of another type is returned in string form by
        // JSONObject.getString rather than rejected.
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getString(name);
    }

    @Nullable
    public Boolean getBoolean(final String name) throws JSONException {
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getBoolean(name);
    }

    @Nullable
    public Double getDouble(final String name) throws JSONException {
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getDouble(name);
    }

    @Nullable
    public Long getLong(final String name) throws JSONException {
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getLong(name);
    }

    @Nullable
    public JSONArray getJSONArray(final String name) throws JSONException {
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getJSONArray(name);
    }

    @Nullable
    public JSONObject getJSONObject(final String name) throws JSONException {
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getJSONObject(name);
    }

    @Nullable
    public NullAwareJSONObject getNullAwareJSONObject(final String name) throws JSONException {
        // Wraps with the public constructor; the inner getJSONObject has already thrown if the
        // value is not an object.
        return this.jsonObject.isNull(name) ? null : new NullAwareJSONObject(this.jsonObject.getJSONObject(name));
    }

    public int getInt(final String name) throws JSONException {
        // Unlike getInteger, this has no null path: a missing or null value throws JSONException.
        return this.jsonObject.getInt(name);
    }

    @Nullable
    public Integer getInteger(final String name) throws JSONException {
        // Boxed form of getInt that returns null for a missing or null key, as Place uses for
        // RSSI.
        return this.jsonObject.isNull(name) ? null : this.jsonObject.getInt(name);
    }

    public double optDouble(final String key, final double fallback) {
        return jsonObject.optDouble(key, fallback);
    }

    public int optInt(final String key, final int fallback) {
        return this.jsonObject.optInt(key, fallback);
    }

    /**
     * Returns false when the key is missing or its value cannot be read as a boolean.
     */
    public boolean optBoolean(final String name) {
        return this.jsonObject.optBoolean(name);
    }

    public boolean optBoolean(final String key, final boolean fallback) {
        return this.jsonObject.optBoolean(key, fallback);
    }

    public long optLong(final String key, final long fallback) {
        return this.jsonObject.optLong(key, fallback);
    }

    @NonNull
    public Iterator<String> keys() {
        // Iterates over the wrapped object's own keys, so callers can read each value back through
        // the getters.
        return this.jsonObject.keys();
    }

    @Nullable
    public JSONArray names() {
        // Null when the object has no keys, per JSONObject.names.
        return this.jsonObject.names();
    }

    @Override public String toString() {
        return jsonObject.toString();
    }

    @NonNull
    public String toString(final int indentSpaces) throws JSONException {
        return jsonObject.toString(indentSpaces);
    }

}
