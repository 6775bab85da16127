/*
 * Parses the place IDs stored in region attributes as a JSON array string of integers, returning
 * an empty array when there are none or the text is not valid. Results are memoized per exact
 * string in a process-wide concurrent map that grows with every distinct string until
 * clearParsePlaceCache empties it. Cached arrays are returned shared, so callers must treat them
 * as read-only.
 */
package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

final class Utils {
    private static final String PLACE_IDS_KEY = "ck_place_ids";
    private static final @NonNull String TAG = "CampaignKitUtils";
    private static final @NonNull int[] EMPTY_LIST = new int[0];

    private static final @NonNull ConcurrentHashMap<String,int[]> PLACE_IDS_CACHE
            = new ConcurrentHashMap<>();

    /**
     * Drops every memoized result; later calls parse their strings again.
     */
    static void clearParsePlaceCache() {
        PLACE_IDS_CACHE.clear();
    }

    static @NonNull int[] parsePlaceIds(@Nullable String placeIdsString) {
        if (placeIdsString == null) {
            // The shared empty array stands for "no IDs", and callers test its length.
            return EMPTY_LIST;
        }

        // fetch from the cache, if found then return that array as the result
        final int[] result = PLACE_IDS_CACHE.get(placeIdsString);
        if (result != null) {
            // The array returned is the cached instance itself, so every caller with the same
            // string gets the same array object.
            return result;
        }

        // cache miss, parse the place ids from the string
        int[] out = EMPTY_LIST;
        try {
            final JSONArray arr = new JSONArray(placeIdsString);
            final int size = arr.length();
            out = new int[size];

            for (int i = 0; i < size; i++) {
                out[i] = arr.getInt(i);
            }
        }
        catch (final JSONException e) {
            Log.w(TAG, "JSONException while parsing Campaign IDs from beacon data", e);
            // One bad element discards the whole array, so "[3,\"x\"]" gives no IDs rather than
            // {3}.
            out = EMPTY_LIST;
        }

        // put this array of place ids into a cache and return
        PLACE_IDS_CACHE.put(placeIdsString, out);
        return out;
    }

    static @NonNull int[] parsePlaceIds(@Nullable Map<String,String> regionAttributes) {
        if (regionAttributes == null) {
            return EMPTY_LIST;
        }
        return parsePlaceIds(regionAttributes.get(PLACE_IDS_KEY));
    }
}
