/*
 * Serializable set of login settings for one backend: client credentials, callback URL, UWD key
 * and, for Archtics, the team, venue, attraction and Archtics key. The public constructors fix the
 * backend: HOST for the first two and ARCHTICS for the third. The package-private copy constructor
 * produces what the config manager stores, logging blank required values along the way. Several
 * fields are package-private so TmxLoginConfigManager can read them directly.
 */
package com.dranotix.tickets.login.config;

import android.text.TextUtils;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;

public class TMLoginConfiguration implements Serializable {

    private static final String TAG = TMLoginConfiguration.class.getSimpleName();

    /**
     * Not final because the copy constructor assigns it twice.
     */
    String mUwdApiKey;
    String mArchticsApiKey = "";
    final String mConsumerKey;
    final String mConsumerSecret;
    private final String mCallbackUrl;
    private final TMLoginApi.BackendName mBackendName;
    /**
     * These start as "", so constructors that skip them leave empty strings rather than null.
     */
    private String mSportTeamName = "";
    private String mTeamVenueId = "";
    private String mTeamAttractionId = "";
    private String mLaunchURL = "";
    private String mWebViewURL = "";

    public TMLoginConfiguration(String consumerKey, String consumerSecret, String callbackUrl, String uwdApiKey) {
        this.mConsumerSecret = consumerSecret;
        this.mConsumerKey = consumerKey;
        this.mCallbackUrl = callbackUrl;
        this.mUwdApiKey = uwdApiKey;
        mBackendName = TMLoginApi.BackendName.HOST;
    }

    public TMLoginConfiguration(String consumerKey, String consumerSecret, String callbackUrl,
                                String uwdApiKey, String launchURL, String webViewURL)
    {
        this.mConsumerSecret = consumerSecret;
        this.mConsumerKey = consumerKey;
        this.mCallbackUrl = callbackUrl;
        this.mUwdApiKey = uwdApiKey;
        mBackendName = TMLoginApi.BackendName.HOST;
        this.mLaunchURL = launchURL;
        this.mWebViewURL = webViewURL;
    }

    public TMLoginConfiguration(String consumerKey, String consumerSecret, String callbackUrl, String uwdApiKey,
                                String archticsApiKey, String sportTeamName, String venueId, String attractionId) {
        this.mConsumerSecret = consumerSecret;
        this.mConsumerKey = consumerKey;
        this.mCallbackUrl = callbackUrl;
        this.mUwdApiKey = uwdApiKey;
        this.mSportTeamName = sportTeamName;
        this.mTeamVenueId = venueId;
        this.mTeamAttractionId = attractionId;
        this.mArchticsApiKey = archticsApiKey;
        mBackendName = TMLoginApi.BackendName.ARCHTICS;
    }

    /**
     * Copies a configuration and logs a blank UWD key without rejecting it. For Archtics it also
     * logs the first blank of team name or Archtics key.
     */
    TMLoginConfiguration(TMLoginConfiguration source) {
        mUwdApiKey = "";

        if (TextUtils.isEmpty(source.mUwdApiKey)) {
            Log.e(TAG, "TMLoginConfiguration: UWD API key left blank");
        }
        // Archtics-only fields are copied only from an Archtics source; a HOST copy keeps their ""
        // defaults.
        if (TMLoginApi.BackendName.ARCHTICS == source.mBackendName) {
            // Because this is else-if, a blank team name keeps a blank Archtics key out of the
            // log.
            if (TextUtils.isEmpty(source.mSportTeamName)) {
                Log.e(TAG, "TMLoginConfiguration: Sports Team name left blank");
            } else if (TextUtils.isEmpty(source.mArchticsApiKey)) {
                Log.e(TAG, "TMLoginConfiguration: Archtics API key left blank");
            }
            mArchticsApiKey = source.mArchticsApiKey;
            mSportTeamName = source.mSportTeamName;
            mTeamVenueId = source.mTeamVenueId;
            mTeamAttractionId = source.mTeamAttractionId;
        }
        mConsumerKey = source.mConsumerKey;
        mConsumerSecret = source.mConsumerSecret;
        mCallbackUrl = source.mCallbackUrl;
        // Overwrites the "" set at the top, so the copy always carries the source's key, blank or
        // not.
        mUwdApiKey = source.mUwdApiKey;

        mBackendName = source.mBackendName;

        mLaunchURL = source.getLaunchURL();
        mWebViewURL = source.getWebViewURL();
    }

    public String getAttractionId() {
        return mTeamAttractionId;
    }

    public final TMLoginApi.BackendName getBackendName() {
        return mBackendName;
    }

    public String getConsumerKey() {
        return mConsumerKey;
    }

    public String getLaunchURL() {
        return mLaunchURL;
    }

    public String getSportTeamName() {
        return mSportTeamName;
    }

    public String getVenueId() {
        return mTeamVenueId;
    }

    public String getWebViewURL() {
        return mWebViewURL;
    }

    public String getUwdApiKey() {
        return mUwdApiKey;
    }

    public String getArchticsApiKey() {
        return mArchticsApiKey;
    }

    /**
     * The callback URL with a trailing separator and the code query key, e.g.
     * "https://app.example/cb/?code=".
     */
    public String getCompleteRedirectUrl() {
        String url = mCallbackUrl.endsWith("/") ? mCallbackUrl : mCallbackUrl + "/";
        return url + "?code=";
    }
}
