/*
 * Builds the log and error messages for geofencing. The methods that take arguments fill a format
 * string with Locale.US, and the methods without arguments return fixed English text.
 * geofence_user_message is the one that does more: it asks a GooglePlayAdapter for an error-type
 * name and maps that name to an explanation, and the add and remove failure messages build on it.
 */
package com.radiusnetworks.proximity.geofence;

import android.support.annotation.NonNull;

import java.util.Locale;

/**
 * <p>
 * Formatters for string messages.
 * </p>
 */
public class StringResources {

    /**
     * The code is an Object formatted with %1$s, so an Integer, a String or null all work; null
     * prints as "null" instead of throwing.
     */
    public static String geofence_transition_error_detail(final Object code) {
        return String.format(Locale.US, "Geofence transition error: %1$s.", code);
    }

    /**
     * type must be an int because %1$d rejects non-integral values, while e goes through %s and so
     * prints its toString; for example, type 3 with ids [a, b] yields "Geofence transition error.
     * Invalid type 3 in geofences [a, b]".
     */
    public static String geofence_transition_invalid_type(final int type, final Object e) {
        return String.format(Locale.US, "Geofence transition error. Invalid type %1$d in geofences %2$s", type, e);
    }

    /**
     * Both arguments are printed with %s, so a count of 2 and the word "Entered" give "2
     * geofence(s) Entered".
     */
    public static String geofence_transition_notification_title(final Object size, final Object type) {
        return String.format(Locale.US, "%1$s geofence(s) %2$s", size, type);
    }

    /**
     * s is printed with its toString, so passing a collection of regions lists each of them inside
     * the message.
     */
    public static String geofences_action_add(final Object s) {
        return String.format(Locale.US, "Queuing addition of geofences: %1$s", s);
    }

    public static String geofences_action_add_success(final Object s) {
        return String.format(Locale.US, "Successfully added geofences: %1$s", s);
    }

    /**
     * The status code appears twice: first raw inside the brackets, then translated by
     * geofence_user_message. Because of that, building this string calls the adapter's
     * getErrorType.
     */
    public static String geofences_action_add_fail(final @NonNull GooglePlayAdapter adapter, final int statusCode, final Object s) {
        return String.format(Locale.US, "[statusCode=%1$d] Failed adding geofences: %2$s %3$s", statusCode,
                geofence_user_message(adapter, statusCode), s);
    }

    /**
     * Phrased as queued, in contrast with the success and failure messages that follow, which
     * report a result.
     */
    public static String geofences_action_remove(final Object s) {
        return String.format(Locale.US, "Queuing removal of registered geofences: %1$s", s);
    }

    public static String geofences_action_remove_success(final Object s) {
        return String.format(Locale.US, "Successfully removed registered geofences: %1$s", s);
    }

    /**
     * Same layout as geofences_action_add_fail with a different verb, so the bracketed code, the
     * explanation and then the regions appear in the same order.
     */
    public static String geofences_action_remove_fail(@NonNull final GooglePlayAdapter adapter, final int statusCode, final Object s) {
        return String.format(Locale.US, "[statusCode=%1$d] Failed removing geofences: %2$s %3$s", statusCode,
                geofence_user_message(adapter, statusCode), s);
    }

    public static String geofence_event_received(final Object location) {
        return String.format(Locale.US, "Received geofence event: %1$s", location);
    }

    @NonNull
    public static String geofence_user_message(@NonNull final GooglePlayAdapter adapter, final int statusCode) {
        // Switching on a String throws NullPointerException when it is null, so this relies on
        // getErrorType keeping its @NonNull contract.
        final String error = adapter.getErrorType(statusCode);
        final String message;
        switch (error) {
            // Only exact, case-sensitive names match; any other name, including a lower-case
            // spelling, falls through to the default.
            case "GEOFENCE_NOT_AVAILABLE":
                message = "Geofence service is not available; typically this is because the user turned off location services";
                break;
            case "GEOFENCE_TOO_MANY_GEOFENCES":
                message = "Too many geofences have been registered by this app.";
                break;
            case "GEOFENCE_TOO_MANY_PENDING_INTENTS":
                message = "Too many geofence pending intents have been used to register geofences.";
                break;
            // The default shows the numeric code rather than the name the adapter returned, so
            // code 7 with an unmatched name gives "Unknown geofence error code: 7".
            default:
                message = "Unknown geofence error code: " + statusCode;
                break;
        }
        return message;
    }

    public static String process_pending_action(final Object action) {
        return String.format(Locale.US, "Processing pending action: %1$s", action);
    }

    /**
     * %1$d takes only an integral value, and Locale.US keeps its digits ASCII whatever the device
     * locale.
     */
    public static String connection_error_code(final int errorCode) {
        return String.format(Locale.US, "Connection failure error code: %1$d", errorCode);
    }

    /**
     * A null message prints as "null" instead of throwing.
     */
    public static String connection_error_message(final String message) {
        return String.format(Locale.US, "Connection failure error message: %1$s", message);
    }

    public static String clear_pending_actions() {
        return "Clearing pendings actions. Any outstanding actions will be lost.";
    }

    /**
     * The connection_error_* methods return fixed text and take no code; no method in this class
     * chooses one of them from a code.
     */
    public static String connection_error_disabled() {
        return "Google Play services is disabled";
    }

    public static String connection_error_internal() {
        return "An internal error occurred";
    }

    public static String connection_error_invalid() {
        return "The version of Google Play services on this device is not authentic";
    }

    public static String connection_error_invalid_account() {
        return "The specified account name is invalid";
    }

    public static String connection_error_license_check_failed() {
        return "The app is not licensed to the user";
    }

    public static String connection_error_misconfigured() {
        return "The application is misconfigured";
    }

    public static String connection_error_missing() {
        return "Google Play services is missing";
    }

    public static String connection_error_needs_resolution() {
        return "Additional resolution is required";
    }

    public static String connection_error_network() {
        return "A network error occurred";
    }

    public static String connection_error_outdated() {
        return "Google Play services is out of date";
    }

    public static String connection_error_sign_in_required() {
        return "The user is not signed in";
    }

    public static String connection_error_unknown() {
        return "An unknown error occurred";
    }

    public static String geofence_action_stop_successful() {
        return "Geofence service stopped";
    }

    public static String geofence_manager_connected() {
        return "Geofence Manager connected to Google Play services.";
    }

    public static String geofence_manager_disconnected() {
        return "Geofence Manager disconnected from Google Play Services.";
    }

    /**
     * These three strings parallel the cases of geofence_user_message but are separate literals,
     * so editing one does not change the other.
     */
    public static String geofence_not_available() {
        return "Geofence service is not available now";
    }

    public static String geofence_too_many_geofences() {
        return "Your app has registered too many geofences";
    }

    public static String geofence_too_many_pending_intents() {
        return "You have provided too many PendingIntents to the addGeofences() call";
    }

    /**
     * The transition words are bare and capitalised, which fits them as the second argument of
     * geofence_transition_notification_title.
     */
    public static String geofence_transition_dwell() {
        return "Dwelling";
    }

    public static String geofence_transition_entered() {
        return "Entered";
    }

    public static String geofence_transition_exited() {
        return "Exited";
    }

    public static String geofence_transition_notification_text() {
        return "Click notification to return to app";
    }

    /**
     * Distinct from unknown_geofence_transition below; the two return different text.
     */
    public static String geofence_transition_unknown() {
        return "Unknown transistion";
    }

    public static String geofences_action_stop() {
        return "Queueing Geofence service stop";
    }

    /**
     * The message names the exact Gradle dependency coordinate to add, so it must be kept in step
     * if that artifact name changes.
     */
    public static String geofencing_api_missing() {
        return "Missing Google Play services geofencing API. Add the following dependency to your application: 'com.google.android.gms:play-services-location'";
    }

    public static String geofencing_api_unavailable() {
        return "Google Play services geofencing API is unavailable";
    }

    public static String google_play_service_available() {
        return "Google Play services is installed and available to use.";
    }

    public static String google_play_services_dependency_missing() {
        return "Google Play services is not listed as a dependency of the application.";
    }

    public static String google_play_services_required() {
        return "ProximityKit requires that Google Play Services be enabled";
    }

    public static String location_client_not_connected() {
        return "Location client is not connected";
    }

    public static String not_connected() {
        return "GoogleApiClient no yet connected. Try again.";
    }

    public static String permissions_fine_location_error() {
        return "Invalid location permission. You need to use ACCESS_FINE_LOCATION with geofences";
    }

    public static String play_services_version_exception() {
        return "ProximityKit requires a version of Google Play Services greater than 4.3.0";
    }

    public static String process_pending_action_none() {
        return "No more pending actions";
    }

    public static String request_location_client_disconnect() {
        return "Requesting to disconnect from location client";
    }

    public static String require_play_services_exception() {
        return "ProximityKit requires Google Play Services for Geofences. See the Android documentation for details on how to setup Google Play Services: https://developer.android.com/google/play-services/setup.html";
    }

    public static String start_geofence_manager() {
        return "Starting the Geofence manager";
    }

    public static String stop_geofence_manager() {
        return "Stopping the Geofence manager";
    }

    /**
     * Unlike geofence_not_available, this text marks the cause as unknown.
     */
    public static String unknown_geofence_error() {
        return "Unknown error: the Geofence service is not available now";
    }

    public static String unknown_geofence_transition() {
        return "Unknown Transition";
    }

}
