/*
 * Turns a geofence transition into readable text: an error message, an error detail line, or a
 * notification title. Each public static helper builds a short-lived instance, sets the transition
 * through setTransition, and then calls one private formatter. The formatters all read the stored
 * transition, so it must not be null. Error text is picked from the transition's error code.
 * Titles join the transition type label with the geofence ids.
 */
package com.radiusnetworks.proximity.geofence;

import android.content.Context;
import android.text.TextUtils;

@SuppressWarnings("WeakerAccess")
final class GeofenceMessage {

    /**
     * Separator that geofenceIds places between request ids. For example, ids "a" and "b" become
     * "a,b".
     */
    public static final CharSequence GEOFENCE_ID_DELIMITER = ",";

    private Context context;
    private GeofenceTransition transition;

    private GeofenceMessage(Context context) {
        this.context = context;
    }

    /**
     * Gives only the short error text for the transition's error code, with no surrounding detail.
     */
    public static String errorMessageFor(Context context, GeofenceTransition transition) {
        return new GeofenceMessage(context).setTransition(transition).errorMessage();
    }

    /**
     * Wraps the same text errorMessage gives inside the detail resource string, so both stay
     * consistent for a given code.
     */
    public static String errorDetailsFor(Context context, GeofenceTransition transition) {
        return new GeofenceMessage(context).setTransition(transition).errorDetails();
    }

    /**
     * Despite the method it calls, this returns the title string: the type label followed by the
     * joined ids.
     */
    public static String notificationTitleFor(Context context, GeofenceTransition transition) {
        return new GeofenceMessage(context).setTransition(transition).notificationMessage();
    }

    /**
     * Returns this so the static helpers can chain construction, setup and formatting in one
     * expression.
     */
    private GeofenceMessage setTransition(GeofenceTransition transition) {
        this.transition = transition;
        return this;
    }

    private String errorDetails() {
        return StringResources.geofence_transition_error_detail(errorMessage());
    }

    // Codes follow Google Play services connection result codes
    private String getErrorString(int errorCode) {
        String str;
        // Any code outside the listed cases, including 0 or a negative value, falls through to the
        // unknown-error text.
        switch (errorCode) {
            case 1: // service missing
                str = StringResources.connection_error_missing();
                break;
            case 2: // service version update required
                str = StringResources.connection_error_outdated();
                break;
            case 3: // service disabled
                str = StringResources.connection_error_disabled();
                break;
            case 4: // sign in required
                str = StringResources.connection_error_sign_in_required();
                break;
            case 5: // invalid account
                str = StringResources.connection_error_invalid_account();
                break;
            case 6: // resolution required
                str = StringResources.connection_error_needs_resolution();
                break;
            case 7: // network error
                str = StringResources.connection_error_network();
                break;
            case 8: // internal error
                str = StringResources.connection_error_internal();
                break;
            case 9: // service invalid
                str = StringResources.connection_error_invalid();
                break;
            case 10: // developer error
                str = StringResources.connection_error_misconfigured();
                break;
            case 11: // license check failed
                str = StringResources.connection_error_license_check_failed();
                break;
            default:
                str = StringResources.connection_error_unknown();
                break;
        }
        return str;
    }

    private String errorMessage() {
        return getErrorString(transition.getErrorCode());
    }

    private String geofenceIds() {
        // Ids appear in the order the getIds collection iterates them. An empty collection yields
        // an empty string.
        return TextUtils.join(GEOFENCE_ID_DELIMITER, transition.getIds().toArray());
    }

    private String transitionTypeAsString() {
        String str;
        // Only 1, 2 and 4 get a named label. Any other value, for example 3, yields the
        // unknown-transition text.
        switch (transition.getType()) {
            case 1: // enter
                str = StringResources.geofence_transition_entered();
                break;
            case 2: // exit
                str = StringResources.geofence_transition_exited();
                break;
            case 4: // dwell
                str = StringResources.geofence_transition_dwell();
                break;
            default:
                str = StringResources.geofence_transition_unknown();
                break;
        }
        return str;
    }

    private String notificationMessage() {
        return StringResources.geofence_transition_notification_title(
                transitionTypeAsString(), geofenceIds());
    }
}
