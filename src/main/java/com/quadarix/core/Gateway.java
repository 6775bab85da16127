package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** The API gateway resolved for a solution: the session token that requests then carry. */
public class Gateway {
    @SerializedName("sessionToken")
    private String sessionToken;
    @SerializedName("baseUrl")
    private String baseUrl;

    @Nullable
    public String getSessionToken() {
        return sessionToken;
    }

    @Nullable
    public String getBaseUrl() {
        return baseUrl;
    }
}
