/*
 * Holds the OAuth client credentials, callback URL and API keys for one login backend, and builds
 * the authorize, token, member-token and redirect URLs from them. The public constructor used
 * decides the backend: the four-argument one gives HOST, and the eight-argument one gives ARCHTICS
 * along with its team name, venue id, attraction id and extra key. The URL builders pick the OAuth
 * authority from that stored backend. The authorize and redirect URLs are built on first use and
 * kept in fields, so later calls return the same string. The package-private copy constructor logs
 * blank keys before it copies.
 */
package com.dranotix.presencesdk.login;

import android.net.Uri;
import android.text.TextUtils;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.Log;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Class to setup members for each object for back-end.
 */
public class TMLoginConfiguration implements Serializable {
    private static final String TAG = TMLoginConfiguration.class.getSimpleName();

    /**
     * Fixed at construction; every URL builder chooses its authority from this value.
     */
    private final TMLoginApi.BackendName mBackendName;
    private final String mCallbackUrl;
    /**
     * Sent as the client_id query parameter of the authorize URL; getConsumerKey exposes it to
     * other callers.
     */
    final String mConsumerKey;
    final String mConsumerSecret;

    // OAuth Members
    private String mSportTeamName = "";
    /**
     * The team fields default to empty strings, so their getters return "" rather than null on a
     * HOST configuration; only the ARCHTICS constructor and the copy constructor set them.
     */
    private String mTeamVenueId = "";
    private String mTeamAttractionId = "";

    // Used for Host and Archtics backend
    String mUwdApiKey = "";
    // Used only for Archtics backend
    String mArchticsApiKey = "";

    /**
     * Filled by getCompleteOAuthAuthorizeUrl; it stays null if decoding failed, so the next call
     * builds the URL again.
     */
    private String mCompleteOAuthUrl;
    /**
     * Filled on the first call to getCompleteRedirectUrl and never rebuilt.
     */
    private String mCompleteRedirectUrl;

    /**
     * Query keys and values shared by the URL builders; the public ones are also visible outside
     * the package.
     */
    public static class Constants {
        static final String PROTOCOL_SCHEME_HTTPS = "https";
        static final String ENCODING_FORMAT_UTF8 = "utf-8";

        static final String TOKEN_PATH = "token";
        static final String AUTHORIZE_PATH = "authorize";

        static final String RESPONSE_TYPE_KEY = "response_type";
        static final String REDIRECT_URL = "redirect_uri";


        static final String RESPONSE_TYPE_VALUE_CODE = "code";

        static final String SCOPE_KEY = "scope";
        static final String SCOPE_VALUE_ALL = "all";


        public static final String CLIENT_ID_KEY = "client_id";
        public static final String CLIENT_SECRET_KEY = "client_secret";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
        public static final String GRANT_TYPE_KEY = "grant_type";

        public static final String GRANT_TYPE_VALUE_REFRESH_TOKEN = "refresh_token";
        public static final String GRANT_TYPE_VALUE_AUTH_CODE = "authorization_code";

        public static final String CODE_KEY = "code";

        public final static String EQUAL_SIGN = "=";

    }

    // Copy constructor; warns about missing keys before copying the values.
    TMLoginConfiguration(TMLoginConfiguration config) {
        // A blank UWD key is only logged; the copy still goes ahead.
        if (TextUtils.isEmpty(config.mUwdApiKey)) {
            Log.e(TAG, "TMLoginConfiguration: UWD API key left blank");
        }
        // The team fields and the ARCHTICS key are copied only for an ARCHTICS source; a HOST copy
        // keeps the empty defaults.
        if (TMLoginApi.BackendName.ARCHTICS == config.mBackendName) {
            if (TextUtils.isEmpty(config.mSportTeamName)) {
                Log.e(TAG, "TMLoginConfiguration: Sports Team name left blank");
            } else if (TextUtils.isEmpty(config.mArchticsApiKey)) {
                Log.e(TAG, "TMLoginConfiguration: Archtics API key left blank");
            }

            mArchticsApiKey = config.mArchticsApiKey;
            mSportTeamName = config.mSportTeamName;
            mTeamVenueId = config.mTeamVenueId;
            mTeamAttractionId = config.mTeamAttractionId;
        }

        mConsumerKey = config.mConsumerKey;
        mConsumerSecret = config.mConsumerSecret;
        mCallbackUrl = config.mCallbackUrl;
        mUwdApiKey = config.mUwdApiKey;
        mBackendName = config.mBackendName;
    }

    /**
     * Builds a HOST configuration; the ARCHTICS key and team fields stay empty.
     */
    public TMLoginConfiguration(String clientId, String clientSecret, String callbackUrl, String uwdApiKey) {
        mConsumerSecret = clientSecret;
        mConsumerKey = clientId;
        mCallbackUrl = callbackUrl;
        mUwdApiKey = uwdApiKey;
        mBackendName = TMLoginApi.BackendName.HOST;
    }

    /**
     * Builds an ARCHTICS configuration; callers must pass the ARCHTICS key before the team name,
     * venue id and attraction id, in that order.
     */
    public TMLoginConfiguration(String clientId, String clientSecret, String callbackUrl, String uwdApiKey, String archticsApiKey,
                                String sportTeamName, String venueId, String attractionId) {
        mConsumerSecret = clientSecret;
        mConsumerKey = clientId;
        mCallbackUrl = callbackUrl;
        mUwdApiKey = uwdApiKey;
        mSportTeamName = sportTeamName;
        mTeamVenueId = venueId;
        mTeamAttractionId = attractionId;
        mArchticsApiKey = archticsApiKey;
        mBackendName = TMLoginApi.BackendName.ARCHTICS;
    }

    //public methods

    /**
     * Gets sports team name.
     *
     * @return the sports team name
     */
    public String getSportTeamName() {
        return mSportTeamName;
    }

    /**
     * Gets venue id.
     *
     * @return the venue id
     */
    public String getVenueId() {
        return mTeamVenueId;
    }

    /**
     * Gets attraction id.
     *
     * @return the attraction id
     */
    public String getAttractionId() {
        return mTeamAttractionId;
    }

    /**
     * Gets consumer key.
     *
     * @return the consumer key
     */
    public String getConsumerKey() {
        return mConsumerKey;
    }

    /**
     * Helper to append the trailing back slash if needed
     */
    private String appendTrailingBackSlashIfMissing(String url) {
        // File.separator is "/" on Android, so a callback ending in "done" gains a trailing "/",
        // while one already ending in "/" is returned unchanged.
        if (!url.endsWith(File.separator)) {
            url += File.separator;
        }
        return url;
    }

    /**
     * Get the correct back end name
     *
     * @return the backend name
     */
    TMLoginApi.BackendName getBackendName() {
        return mBackendName;
    }

    /**
     * Get complete OAuth URL with all query parameters based on the configured backend
     *
     * @param backendNameToUse {@link TMLoginApi.BackendName}
     * @return the cached authorize URL
     */
    String getCompleteOAuthAuthorizeUrl(TMLoginApi.BackendName backendNameToUse) {
        if (mCompleteOAuthUrl == null) {
            // If the backend is neither HOST nor ARCHTICS, the authority stays empty.
            String host = "";
            if (TMLoginApi.BackendName.HOST == mBackendName) {
                host = "oauth.dranotix.com";
            } else if (TMLoginApi.BackendName.ARCHTICS == mBackendName) {
                host = "authenticate.oss.dranotix.com";
            }

            Uri.Builder builder = new Uri.Builder();
            // Uri.Builder percent-encodes each query value, such as the callback URL; the decode
            // below turns those escapes back into raw characters, so the cached URL carries the
            // callback unescaped.
            builder.scheme(Constants.PROTOCOL_SCHEME_HTTPS)
                    .authority(host)
                    .appendPath("oauth")
                    .appendPath(Constants.AUTHORIZE_PATH)
                    .appendQueryParameter(Constants.CLIENT_ID_KEY, mConsumerKey)
                    .appendQueryParameter(Constants.REDIRECT_URL, mCallbackUrl)
                    .appendQueryParameter(Constants.SCOPE_KEY, Constants.SCOPE_VALUE_ALL)
                    .appendQueryParameter(Constants.RESPONSE_TYPE_KEY, Constants.RESPONSE_TYPE_VALUE_CODE);
            try {
                // If decoding throws, the field stays null and null is returned for this call.
                mCompleteOAuthUrl = URLDecoder.decode(builder.build().toString(), Constants.ENCODING_FORMAT_UTF8);
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "getCompleteOAuthAuthorizeUrl: Can't decode URL", e);
            }
        }
        return mCompleteOAuthUrl;
    }

    /**
     * Get URL to send an OAuth token request
     *
     * @param backendNameToUse
     * @return
     */
    String getCompleteOAuthTokenUrl(TMLoginApi.BackendName backendNameToUse) {
        // Starts as "" so that a decode failure returns an empty string rather than null; unlike
        // the authorize URL, this one is rebuilt on every call.
        String oAuthUrl = "";
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(Constants.PROTOCOL_SCHEME_HTTPS);
        if (TMLoginApi.BackendName.HOST == mBackendName) {
            builder.authority("oauth.dranotix.com");
        } else if (TMLoginApi.BackendName.ARCHTICS == mBackendName) {
            builder.authority("authenticate.oss.dranotix.com");
        }
        // The path is oauth/token with no query parameters.
        builder.appendPath("oauth")
                .appendPath(Constants.TOKEN_PATH);
        try {
            oAuthUrl = URLDecoder.decode(builder.build().toString(), Constants.ENCODING_FORMAT_UTF8);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "getCompleteOAuthTokenUrl: Can't decode URL", e);
        }
        Log.d(TAG, "oAuth Url: " + oAuthUrl);
        return oAuthUrl;
    }

    /**
     * Uses the same authority choice as the token URL and appends memberId as a third path
     * segment, giving oauth/token/<memberId>; appendPath encodes the id and the final decode
     * reverses that.
     */
    String getCompleteMemberForServiceUrl(TMLoginApi.BackendName backendToUse, String memberId) {
        String memberForServiceUrl = "";
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(Constants.PROTOCOL_SCHEME_HTTPS);
        if (TMLoginApi.BackendName.HOST == mBackendName) {
            builder.authority("oauth.dranotix.com");
        } else if (TMLoginApi.BackendName.ARCHTICS == mBackendName) {
            builder.authority("authenticate.oss.dranotix.com");
        }
        builder.appendPath("oauth")
                .appendPath(Constants.TOKEN_PATH)
                .appendPath(memberId);
        try {
            memberForServiceUrl = URLDecoder.decode(builder.build().toString(), Constants.ENCODING_FORMAT_UTF8);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "getCompleteMemberForServiceUrl: Can't decode URL", e);
        }
        Log.d(TAG, "oAuth Url: " + memberForServiceUrl);
        return memberForServiceUrl;
    }

    /**
     * Generate the correct URL to redirect to client when the oauth flow
     * has finished
     *
     * @return the callback URL with a trailing separator and the code query key
     */
    String getCompleteRedirectUrl() {
        if (mCompleteRedirectUrl == null) {
            // For a callback ending in "done", this yields that callback with "/?code=" appended,
            // so the authorization code value follows the "=".
            mCompleteRedirectUrl = String.format("%s?%s=", appendTrailingBackSlashIfMissing(mCallbackUrl), Constants.CODE_KEY);
        }
        return mCompleteRedirectUrl;
    }

    String getConsumerSecret() {
        return mConsumerSecret;
    }

    String getUwdApiKey() {
        return mUwdApiKey;
    }

    String getArchticsApiKey() {
        return mArchticsApiKey;
    }
}
