/*
 * Gson model of the token refresh response. The refresh response listener parses it with fromJson
 * and reads both tokens and the expires value, which it treats as seconds.
 */
package com.dranotix.presencesdk.login;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Model for refresh response body json.
 */

class TmxSocialLoginRefreshResponseBody {

    @SerializedName("accessToken")
    String accessToken;

    @SerializedName("refreshToken")
    String refreshToken;

    /**
     * Read as seconds: the response listener multiplies it by 1000.
     */
    @SerializedName("expires")
    long expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefershToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expires;
    }

    static TmxSocialLoginRefreshResponseBody fromJson(@NonNull String jsonStr) {

        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonStr, TmxSocialLoginRefreshResponseBody.class);
    }
}
