/*
 * Holds venue metadata that Gson fills from JSON: a name, a language, optional aliases and an
 * optional map of named data fields.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class MPVenueInfo {
    @SerializedName("name")
    String name;

    @SerializedName("aliases")
    @Nullable
    String[] aliases;

    @SerializedName("language")
    String language;

    @SerializedName("fields")
    @Nullable
    HashMap<String, MPDataField> fields;

    @Nullable
    public MPDataField getField(@Nullable String fieldName) {
        // Returns null without a lookup when the fields map is absent or no name is given, so
        // callers get null both for a missing map and for an unknown field name.
        if( fields != null && fieldName != null){
            return fields.get(fieldName);
        }

        return null;
    }

    @Nullable
    public String[] getAliases() {
        return aliases;
    }

    @Nullable
    public HashMap<String, MPDataField> getFields() {
        return fields;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
