/*
 * Holds a building's name, optional data fields and optional aliases as read by Gson; MPBuilding
 * sets empty fields or aliases to null.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MPBuildingInfo
{
    @SerializedName("name")
    @NonNull
    String name;

    @SerializedName("fields")
    @Nullable
    HashMap<String, MPDataField> fields;

    @SerializedName("aliases")
    @Nullable
    String[] aliases;

    @Nullable
    public MPDataField getField( @Nullable String key )
    {
        // Null when there is no field map, no key, or no entry for the key; otherwise a plain map
        // lookup.
        return (this.fields != null && key != null )
                ? this.fields.get( key ) : null;
    }

    @Nullable
    public String[] getAliases()
    {
        return aliases;
    }

    @Nullable
    public HashMap<String, MPDataField> getFields()
    {
        return this.fields;
    }

    @NonNull
    public String getName()
    {
        return this.name;
    }
}
