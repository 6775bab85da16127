/*
 * Keeps per-backend access tokens, host and Archtics HMAC ids, do-not-sell flags and an id token
 * for the whole process. Each value sits in a field and in a private SharedPreferences file. The
 * constructor of the single instance loads the HMAC ids and do-not-sell flags; the id token is
 * read lazily on first request. getAccessToken asks the authentication SDK first and falls back to
 * the token stored by writeAuthorizationTokens while that token is unexpired. refreshAccessToken
 * does not fetch anything: it reports the current result of getAccessToken to the given listener.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranotix.authenticationsdk.AuthSource;
import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TMLoginBackendExtensionsKt;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetter;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetterWithSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

public final class TokenManager {

    public static final String TOKENS_TAG = "RefreshTokenTAG";

    private static TokenManager instance;
    private String hostHmacId = "";
    private String idToken = "";
    private String archticsHmacId = "";
    private String archticsIdToken = "";
    private boolean hostDoNotSell;
    private boolean archticsDoNotSell;
    private Context appContext;
    /**
     * Source of tokens from the authentication SDK, consulted before the stored sign-in tokens.
     */
    private TokenGetter tokenGetter = new TokenGetterWithSingleton();

    private TokenManager(Context context) {
        appContext = context.getApplicationContext();

        // HMAC ids are loaded only when the app check passes; otherwise they start empty whatever
        // the file holds.
        final SharedPreferences hmacPrefs = appContext.getSharedPreferences("host_hmac_id_file.dat", Context.MODE_PRIVATE);
        hostHmacId = (CommonUtils.checkIfTmApp(appContext) ||
                CommonUtils.checkIfLnApp(appContext)) ? hmacPrefs.getString("host_hmac_id_pref", "") : "";
        archticsHmacId = (CommonUtils.checkIfTmApp(appContext) || CommonUtils.checkIfLnApp(appContext)) ?
                hmacPrefs.getString("archtics_hmac_id_pref", "") : "";

        // The host CCPA file is deleted before the flags are read. Both flags come from the psdk
        // file and default to false when absent.
        PresenceSdkFileUtils.deleteSharedPreferencesFile(context, "host_ccpa_config_file.dat");
        final SharedPreferences ccpaFile = appContext.getSharedPreferences("psdk_ccpa_config_file.dat", Context.MODE_PRIVATE);
        hostDoNotSell = ccpaFile.getBoolean("host_do_not_sell_pref", false);
        archticsDoNotSell = ccpaFile.getBoolean("archtics_do_not_sell_pref", false);
    }

    public static synchronized TokenManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the long-lived instance holds no Activity.
            instance = new TokenManager(context.getApplicationContext());
        }
        return instance;
    }

    void setHostDoNotSell(boolean hostDoNotSell) {
        // The field changes first so getters see the new value at once; apply() then writes to
        // disk asynchronously.
        this.hostDoNotSell = hostDoNotSell;
        SharedPreferences prefs = appContext.getSharedPreferences("psdk_ccpa_config_file.dat", Context.MODE_PRIVATE);
        prefs.edit()
                .putBoolean("host_do_not_sell_pref", hostDoNotSell)
                .apply();
    }

    void setHostHmacId(String hostHmacId) {
        this.hostHmacId = hostHmacId;
        final SharedPreferences prefs = appContext.getSharedPreferences("host_hmac_id_file.dat", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("host_hmac_id_pref", hostHmacId)
                .apply();
    }

    /**
     * The authentication SDK's token; without one, the token that the sign-in page gave for this
     * backend, until it expires.
     */
    public String getAccessToken(BackendName backend) {
        // The backend is mapped to the SDK's client type before lookup.
        AuthSource clientType = TMLoginBackendExtensionsKt.toClientType(backend, appContext);
        String token = tokenGetter.getToken(clientType);
        if (!token.isEmpty()) {
            return token;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("psdk_login_tokens_file.dat", Context.MODE_PRIVATE);
        // A missing expiration reads 0, so a backend that never stored tokens counts as expired
        // and gets "". With expiration 1000 and now 1001 the result is ""; at exactly 1000 the
        // stored token is still returned.
        if (prefs.getLong(backend.name() + "_token_expiration", 0) < System.currentTimeMillis()) {
            return "";
        }
        return prefs.getString(backend.name() + "_access_token", "");
    }

    /**
     * Keeps the tokens that the sign-in page returned for the backend. The access token is
     * answered by getAccessToken until expirationTime (epoch milliseconds).
     */
    public void writeAuthorizationTokens(BackendName backend, String accessToken, String refreshToken,
                                         long expirationTime, String clientId) {
        // Keys are prefixed with the backend name, so each backend has its own three entries in
        // one file.
        appContext.getSharedPreferences("psdk_login_tokens_file.dat", Context.MODE_PRIVATE).edit()
                .putString(backend.name() + "_access_token", accessToken)
                .putString(backend.name() + "_refresh_token", refreshToken)
                .putLong(backend.name() + "_token_expiration", expirationTime)
                .apply();
    }

    public String getArchticsHmacId() {
        // The app check runs on every call, so a stored id is returned as "" outside those apps.
        return (CommonUtils.checkIfTmApp(this.appContext) || CommonUtils.checkIfLnApp(this.appContext)) ? this.archticsHmacId : "";
    }

    public String getHmacId() {
        return (CommonUtils.checkIfTmApp(this.appContext) || CommonUtils.checkIfLnApp(this.appContext)) ? this.hostHmacId : "";
    }

    public String getIdToken() {

        // The preference is read only while the cached value is null or empty. A non-empty token
        // is then cached and never reread, while an empty result is retried on the next call.
        if (this.idToken == null || this.idToken.equals("")) {
            SharedPreferences prefs = appContext.getSharedPreferences("host_id_token_file.dat", Context.MODE_PRIVATE);
            this.idToken = prefs.getString("host_id_token_pref", "");
        }
        return idToken;
    }

    public void refreshAccessToken(final BackendName backendName, final PresenceLoginListener listener) {
        // Either path gives an empty string for no token, which is reported as a refresh failure.
        String token = getAccessToken(backendName);
        if (listener != null) {
            if (token.length() == 0) {
                listener.onRefreshTokenFailed(backendName);
            } else {
                listener.onTokenRefreshed(backendName, token);
            }
        }
    }

    public boolean getHostDoNotSell() {
        return hostDoNotSell;
    }

    public boolean getArchticsDoNotSell() {
        return archticsDoNotSell;
    }

    public String getArchticsIdToken() {
        return archticsIdToken;
    }

    /**
     * Form for callers that need no callback: the token is looked up and nothing is reported.
     */
    public void refreshAccessToken(final BackendName backendName) {
        refreshAccessToken(backendName, null);
    }


}
