package com.radiusnetworks.campaignkit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.radiusnetworks.proximity.KitConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal class to hold configuration values.
 */
final class AppConfig {

    /**
     * The configuration used to create this object
     */
    @NonNull
    final Configuration props;

    /**
     * The application context.
     */
    @NonNull
    final Context appContext;

    /**
     * A hash map that can be used to configure options for Scanning and
     * Monitoring.
     */
    @NonNull
    final KitConfig pkConfig;

    /**
     * Initializes the Application configuration to be used
     *
     * @param context The application context
     * @param config  the configuration to be bonded to by the application
     * @throws NullPointerException If context or config are null.
     */
    AppConfig(@NonNull Context context, @NonNull Configuration config) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        if (config == null) {
            throw new NullPointerException("config cannot be null");
        }

        // Save the app context.
        appContext = context.getApplicationContext();
        // appContext is the application context, so an Activity passed in is not retained beyond
        // its own lifetime.
        props = config;

        // Load the configuration.
        Map<String, Object> pkConfig = new HashMap<String, Object>();
        // These key strings are the names under which KitConfig receives each setting, so they
        // must keep their exact spelling.
        pkConfig.put("PKAnalyticsURL", config.analyticsUrl);
        pkConfig.put("PKAPIToken", config.pkApiToken);
        pkConfig.put("PKKitURL", config.pkApiUrl);
        pkConfig.put("AllowCellularData", config.allowCellData);
        pkConfig.put("PartnerId", config.partnerId);
        pkConfig.put("SyncInterval", config.syncInterval);
        pkConfig.put("UnsupportedGooglePlay", config.allowUnsupportedGooglePlay);
        // The values are copied into the map here, so reassigning fields of config afterwards does
        // not change pkConfig.
        this.pkConfig = new KitConfig(pkConfig);
    }

}
