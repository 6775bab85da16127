/*
 * Gson model of the social identity login JSON: the access and refresh tokens with their expiry,
 * plus a nested user profile reached through userInfo.user. fromJson parses a response, and the
 * getters expose the token fields.
 */
package com.dranotix.presencesdk.login;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Object model that maps 1:1 to the json response from social identity login endpoint
 */
class TmxSocialLoginInfoBody {

    @SerializedName("status")
    String status;

    @SerializedName("tmUserId")
    String tmUserId;

    @SerializedName("tmToken")
    String tmToken;

    @SerializedName("tmRToken")
    String tmRToken;

    /**
     * If "expires" is absent, the int keeps its default of 0.
     */
    @SerializedName("expires")
    int expires;

    @SerializedName("cipher")
    String cipher;

    @SerializedName("userInfo")
    SocialUserInfo userInfo;

    public String getAccessToken() {
        return tmToken;
    }

    String getRefereshToken() {
        return tmRToken;
    }

    int getTokenExpiration() {
        return expires;
    }

    /**
     * Fields in the nested classes have no annotations, so Gson matches them by field name, for
     * example "_links" and "href".
     */
    class SocialUserInfo {

        SocialInfoUser user;
    }

    class SocialInfoUser {
        String id;

        String hmacId;

        String marketId;

        String displayName;

        String pictureUrl;

        String firstName;

        String lastName;

        String postalCode;

        String email;

        SocialInfoUserLinks _links;

    }

    class SocialInfoUserLinks {
        SocialInfoUserLinksEntry self;
    }

    class SocialInfoUserLinksEntry {
        String href;
    }

    /**
     * Gson returns null for empty input and throws on malformed JSON.
     */
    public static TmxSocialLoginInfoBody fromJson(String response) {
        return new GsonBuilder().create().fromJson(response, TmxSocialLoginInfoBody.class);
    }
}
