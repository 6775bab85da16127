/*
 * Wraps a JSONArray, exposing only its length and integer reads by index; instances come only from
 * wrap, which rejects null.
 */
package com.radiusnetworks.campaignkit.tools;

import android.support.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

public final class NullAwareJSONArray {

    private final JSONArray array;

    @NonNull
    public static final NullAwareJSONArray wrap(@NonNull final JSONArray jsonArray) {
        if (jsonArray == null) {
            throw new NullPointerException("Missing JSONArray.");
        }
        return new NullAwareJSONArray(jsonArray);
    }

    private NullAwareJSONArray() {
        // Prevents construction without an array, even through reflection.
        throw new AssertionError("Private constructor invoked! Use NullAwareJSONArray.wrap instead.");
    }

    private NullAwareJSONArray(final JSONArray jsonArray) {
        this.array = jsonArray;
    }


    public Integer getInteger(final int index) throws JSONException {
        // Never returns null despite the boxed type: a missing or non-numeric entry throws
        // JSONException.
        return array.getInt(index);
    }

    public int length() {
        return array.length();
    }

}
