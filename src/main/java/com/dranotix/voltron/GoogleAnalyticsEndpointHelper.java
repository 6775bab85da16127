package com.dranotix.voltron;

/**
 * The analytics collection host. The system property "voltron.analytics.endpoint" replaces it, so
 * that a run on this machine points it at a local server.
 */
public final class GoogleAnalyticsEndpointHelper {

    static final String PRODUCTION_ENDPOINT = "https://www.google-analytics.com/";

    private GoogleAnalyticsEndpointHelper() {
    }

    public static String getGoogleAnalyticsEndpoint() {
        return System.getProperty("voltron.analytics.endpoint", PRODUCTION_ENDPOINT);
    }
}
