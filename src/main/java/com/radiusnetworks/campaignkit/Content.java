/*
 * Holds one campaign content item parsed from JSON: an integer id, an alert title and message, a
 * body, and a string map of attributes. The constructor reads each field through a
 * NullAwareJSONObject into locals and assigns the final fields only after the try block. A
 * JSONException part way through therefore keeps the values read before it, leaves the rest at
 * their defaults, and does not fail construction.
 */
package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.campaignkit.tools.NullAwareJSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Content implements Serializable {
    @NonNull
    private static final String TAG = "Content";
    /**
     * Fallback id kept when the JSON has no usable id, so getId then returns "-1".
     */
    private static final int MISSING_ID = -1;
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -7331866988090503008L;

    private final int id;

    @Nullable
    private final String alert_title;

    @Nullable
    private final String alert_message;

    @Nullable
    private final String body;

    @NonNull
    private final Map<String, String> attributes;

    public Content(JSONObject jsonObject) {
        this.attributes = new HashMap<>();

        // Locals start at the fallback values, so anything read before an exception is kept and
        // the rest stays null or MISSING_ID.
        int id = MISSING_ID;
        String title = null, message = null, body = null;
        try {
            NullAwareJSONObject safeJsonObject = new NullAwareJSONObject(jsonObject);
            id = safeJsonObject.optInt("id", -1);
            title = safeJsonObject.getString("alert_title");
            message = safeJsonObject.getString("alert_message");
            body = safeJsonObject.getString("body");

            NullAwareJSONObject jsonAttributes = safeJsonObject.getNullAwareJSONObject("attributes");
            if(jsonAttributes != null){
                Iterator<String> keys = jsonAttributes.keys();
                while (keys.hasNext()){
                    String currentKey = keys.next();
                    String currentValue = jsonAttributes.getString(currentKey);
                    // Entries are added as they are read, so after an exception the map keeps the
                    // attributes read up to that point.
                    attributes.put(currentKey, currentValue);
                }
            }
        } catch (JSONException e) {
            // unexpected format, nullify fields instead of crashing
            Log.w(TAG, "JSONException in Campaign Content constructor", e);
        }
        this.id = id;
        this.alert_title = title;
        this.alert_message = message;
        this.body = body;
    }

    /**
     * Decimal form of the id, e.g. 42 gives "42" and a missing id gives "-1".
     */
    public @NonNull String getId() {
        return Integer.toString(this.id);
    }

    public int getIdAsInt() {
        return this.id;
    }

    public @Nullable String getTitle() {
        return this.alert_title;
    }

    public @Nullable String getMessage() {
        return this.alert_message;
    }

    public @Nullable String getBody() {
        return this.body;
    }

    public @NonNull Map<String, String> getAttributes() {
        return this.attributes;
    }
}
