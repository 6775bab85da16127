/*
 * Gson model of a JSON configuration response. It holds team ids, separate consumer key, secret
 * and redirect sets for the host and team logins, API keys and feature flags, all read through
 * fromJson.
 */
package com.dranotix.presencesdk.login;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object model that maps 1:1 to the json response from apigee sports api
 */
public class TmxGetApigeeResponseBody implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable after compatible changes to
     * the class.
     */
    static final long serialVersionUID = 483512842284924276L;

    @SerializedName("teamVenueId")
    String mTeamVenueId;

    @SerializedName("teamAttractionId")
    String mTeamAttractionId;

    @SerializedName("hostRedirectURL")
    String mHostRedirectUrl;

    @SerializedName("hostConsumerKey")
    String mHostConsumerKey;

    @SerializedName("hostConsumerSecret")
    String mHostConsumerSecret;

    @SerializedName("teamRedirectURL")
    String mTeamRedirectUrl;

    @SerializedName("teamConsumerKey")
    String mTeamConsumerKey;

    @SerializedName("teamConsumerSecret")
    String mTeamConsumerSecret;

    @SerializedName("uwdKey")
    String mUwdKey;

    @SerializedName("teamApiKey")
    String mTeamApiKey;

    /**
     * Flags are kept as strings, as they appear in the JSON, so callers must interpret their
     * values.
     */
    @SerializedName("accountSwitchEnabled")
    String accountSwitchEnabled;

    @SerializedName("prefetchEnabled")
    String prefetchEnabled;

    @SerializedName("gameDayEnabled")
    String gameDayEnabled;

    @SerializedName("gameDayRedirectURL")
    String gameDayUrl;

    /**
     * Gson returns null for empty input and throws JsonSyntaxException on malformed JSON.
     */
    static TmxGetApigeeResponseBody fromJson(String json) {
        return new GsonBuilder().create().fromJson(json, TmxGetApigeeResponseBody.class);
    }
}
