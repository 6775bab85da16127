/*
 * Holds a positioning provider's key, secret, priority and floor mapping as read from JSON, and
 * translates site floor indices through that mapping.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MPIndoorAtlasConfig implements MPPositionProviderConfig{
    @SerializedName("key")
    @Nullable
    private String key;

    @SerializedName("secret")
    @Nullable
    private String secret;

    @SerializedName("priority")
    @Nullable
    private Integer priority;

    @SerializedName("floorMapping")
    @Nullable
    private Map<String, Integer> floorMapping;

    @Nullable
    public Integer getMappedFloorIndex(int siteFloorIndex)
    {
        // Mapping keys are decimal strings, so floor 3 looks up "3". A missing map or key gives
        // null.
        String  floorString = String.valueOf(siteFloorIndex);
        if (floorMapping == null || !floorMapping.containsKey(floorString)){
            return null;
        }
        return floorMapping.get(floorString);
    }

    @Nullable
    public String getKey()
    {
        return key;
    }

    @Override
    public int getPriority()
    {
        // An unset priority reports Integer.MAX_VALUE.
        return priority != null ? priority : Integer.MAX_VALUE;
    }

    @Nullable
    public String getSecret()
    {
        return secret;
    }
}
