/*
 * Holds at most one login configuration per backend. Each is loaded from a local file at
 * construction, and a copy is saved whenever a setter accepts a new one. Setters check the
 * configuration's backend and only log when it is the wrong one. The consumer and UWD key getters
 * fall back from host to Archtics, while getClientId and getArchticsApiKey read one backend only.
 * All of them return "" when nothing fits.
 */
package com.dranotix.tickets.login.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.Log;

public class TmxLoginConfigManager {

    private static final String TAG = TmxLoginConfigManager.class.getSimpleName();

    private TMLoginConfiguration hostConfiguration;
    private TMLoginConfiguration archticsConfiguration;
    private Context context;

    /**
     * Both fields are still null here, so each load call reads its file. Either may stay null if
     * nothing was stored.
     */
    public TmxLoginConfigManager(Context context) {
        this.context = context;
        hostConfiguration = loadLoginConfiguration(TMLoginApi.BackendName.HOST);
        archticsConfiguration = loadLoginConfiguration(TMLoginApi.BackendName.ARCHTICS);
    }

    /**
     * The file name joins a fixed prefix with the backend name, so host and Archtics
     * configurations go to separate files. A failed write is only logged, and the in-memory
     * configuration stays set.
     */
    private void storeLoginConfiguration2(@NonNull TMLoginConfiguration loginConfiguration) {
        Log.d(TAG, "storeLoginConfiguration() called with: " + "loginConfiguration = [" + loginConfiguration + "]");
        TmxObjectDataStorage loginConfigurationTmxObjectDataStorage = new TmxObjectDataStorage<TMLoginConfiguration>(context);
        if (loginConfigurationTmxObjectDataStorage.storeLatestDataToLocalFile(loginConfiguration, "login_configuration" + loginConfiguration.getBackendName() + ".dat")) {
            return;
        } else {
            Log.e(TAG, "Cannot store loginConfiguration");
        }
    }

    /**
     * Reads the package-private field directly. Returns "" and logs an error when no Archtics
     * configuration exists.
     */
    public synchronized String getArchticsApiKey() {
        if (archticsConfiguration != null) {
            return archticsConfiguration.mArchticsApiKey;
        }
        Log.e(TAG, "Archtics configuration object is null.");
        return "";
    }

    /**
     * No fallback here: asking for ARCHTICS when only a host configuration exists gives "".
     */
    public String getClientId(TMLoginApi.BackendName backendName) {
        if (TMLoginApi.BackendName.HOST == backendName && hostConfiguration != null && !TextUtils.isEmpty(hostConfiguration.mConsumerKey)) {
            return hostConfiguration.mConsumerKey;
        }
        if (TMLoginApi.BackendName.ARCHTICS == backendName && archticsConfiguration != null && !TextUtils.isEmpty(archticsConfiguration.mConsumerKey)) {
            return archticsConfiguration.mConsumerKey;
        }
        return "";
    }

    /**
     * The host key wins. The Archtics key is used only when the host configuration is missing or
     * its key is empty.
     */
    public synchronized String getConsumerApiKey() {
        if (hostConfiguration != null && !TextUtils.isEmpty(hostConfiguration.mConsumerKey)) {
            return hostConfiguration.mConsumerKey;
        } else if (archticsConfiguration != null && !TextUtils.isEmpty(archticsConfiguration.mConsumerKey)) {
            return archticsConfiguration.mConsumerKey;
        }

        Log.e(TAG, "Configuration object or ConsumerKey key is empty.");
        return "";
    }

    /**
     * Uses the same fallback as getConsumerApiKey; for example, a host UWD key of "" and an
     * Archtics key of "k" return "k".
     */
    public synchronized String getUwdApiKey() {
        if (hostConfiguration != null && !TextUtils.isEmpty(hostConfiguration.mUwdApiKey)) {
            return hostConfiguration.mUwdApiKey;
        } else if (archticsConfiguration != null && !TextUtils.isEmpty(archticsConfiguration.mUwdApiKey)) {
            return archticsConfiguration.mUwdApiKey;
        }

        Log.e(TAG, "Configuration object or UWD key is empty.");
        return "";
    }

    /**
     * Returns the in-memory configuration when present. Otherwise it reads the backend's file and
     * leaves keeping the result to the caller, as the constructor does; a missing file gives null.
     */
    public TMLoginConfiguration loadLoginConfiguration(TMLoginApi.BackendName backendName) {
        if (backendName == TMLoginApi.BackendName.HOST && hostConfiguration != null) {
            return hostConfiguration;
        }
        if (backendName == TMLoginApi.BackendName.ARCHTICS && archticsConfiguration != null) {
            return archticsConfiguration;
        }
        Log.d(TAG, "loadLoginConfiguration() called with: " + "backendName = [" + backendName + "]");
        TmxObjectDataStorage loginConfigurationTmxObjectDataStorage = new TmxObjectDataStorage<TMLoginConfiguration>(context);
        TMLoginConfiguration tmLoginConfiguration = (TMLoginConfiguration) loginConfigurationTmxObjectDataStorage.getLatestKnownDataFromLocalFile("login_configuration" + backendName + ".dat");
        return tmLoginConfiguration;
    }

    /**
     * Stores a copy, so later changes to the caller's object do not reach the manager. A HOST
     * configuration is only logged and leaves the current one in place.
     */
    public synchronized void setArchticsLoginConfiguration(@NonNull TMLoginConfiguration loginConfiguration) {
        Log.d(TAG, "setArchticsLoginConfiguration() called with: " + "configuration = [" + loginConfiguration + "]");

        if (loginConfiguration.getBackendName() == TMLoginApi.BackendName.HOST) {
            Log.e(TAG, "Host config object cannot be used to config archtics.");
        } else if (loginConfiguration.getBackendName() == TMLoginApi.BackendName.ARCHTICS) {
            archticsConfiguration = new TMLoginConfiguration(loginConfiguration);
            storeLoginConfiguration2(archticsConfiguration);
        }
    }

    /**
     * Mirrors setArchticsLoginConfiguration: it accepts only HOST configurations, copies them and
     * saves them.
     */
    public synchronized void setHostLoginConfiguration(@NonNull TMLoginConfiguration loginConfiguration) {
        Log.d(TAG, "setHostLoginConfiguration() called with: " + "configuration = [" + loginConfiguration + "]");

        if (loginConfiguration.getBackendName() == TMLoginApi.BackendName.HOST) {
            hostConfiguration = new TMLoginConfiguration(loginConfiguration);
            storeLoginConfiguration2(hostConfiguration);
        } else if (loginConfiguration.getBackendName() == TMLoginApi.BackendName.ARCHTICS) {
            Log.e(TAG, "Archtics config object cannot be used to config host.");
        }
    }
}
