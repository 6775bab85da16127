/*
 * Holds one category's key, display value and optional data fields as parsed by Gson, and compares
 * categories by a normalised form of their values.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Locale;

public class MPCategory
{
    @SerializedName("key")
    @NonNull
    String key;

    @SerializedName("value")
    @NonNull
    String value;

    @SerializedName("fields")
    @Nullable
    HashMap<String, MPDataField> fields;

    int sortOrder;

    @Nullable
    public MPDataField getField( @Nullable String key )
    {
        return ( this.fields != null && key != null )
                ? this.fields.get( key ) : null;
    }

    @Nullable
    public HashMap<String, MPDataField> getFields()
    {
        return this.fields;
    }

    @NonNull
    public String getKey()
    {
        return this.key;
    }

    @NonNull
    public String getValue()
    {
        return this.value;
    }

    public boolean isEqualTo( @NonNull MPCategory other )
    {
        return isEqualTo( other.value );
    }

    public boolean isEqualTo(@Nullable String other)
    {
        boolean result = false;
        if (other != null)
        {
            // Both sides are lowercased, spaces become hyphens, then they are compared ignoring
            // case, so Meeting Room and meeting-room are equal. Keys are never compared.
            result = other.toLowerCase(Locale.ROOT).replace(" ", "-").equalsIgnoreCase(this.value.toLowerCase(Locale.ROOT).replace(" ", "-"));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Key and value are shown only in developer mode.
        if(MPDebugLog.isDeveloperMode())
        {
            return this.key + " - " + this.value;
        }
        return super.toString();
    }
}
