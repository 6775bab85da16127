package com.radiusnetworks.proximity.geofence;

/**
 * Constant values related to the geofence service
 */
public final class GeofenceUtils {

    /**
     * Every action string is this prefix plus a suffix, e.g. PACKAGE_PREFIX + ".GEOFENCE_ENTER".
     */
    public static final String PACKAGE_PREFIX = "com.radiusnetworks.proximity.geofence";

    /**
     * Geofence action indicating the requested event is an entry event.
     */
    public static final String GEOFENCE_ENTER = PACKAGE_PREFIX + ".GEOFENCE_ENTER";

    /**
     * Geofence action indicating the requested event is an exit event.
     */
    public static final String GEOFENCE_EXIT = PACKAGE_PREFIX + ".GEOFENCE_EXIT";

    /**
     * Geofence action indicating the requested event is a dwell event.
     */
    public static final String GEOFENCE_DWELL = PACKAGE_PREFIX + ".GEOFENCE_DWELL";

    /**
     * Geofence action indicating the requested event is unknown.
     */
    public static final String GEOFENCE_UNKNOWN = PACKAGE_PREFIX + ".GEOFENCE_UNKNOWN";

    /**
     * Geofence action indicating the requested event is an error.
     */
    public static final String GEOFENCE_ERROR = PACKAGE_PREFIX + ".GEOFENCE_ERROR";

    /**
     * Geofence action indicating the geofence status.
     */
    public static final String GEOFENCE_STATUS = PACKAGE_PREFIX + ".GEOFENCE_STATUS";

    /**
     * Geofence action indicating the IDs of geofences involved in events.
     */
    public static final String GEOFENCE_IDS = PACKAGE_PREFIX + ".GEOFENCE_IDS";

    public static final String CATEGORY_GEOFENCE_SERVICES = PACKAGE_PREFIX + ".GEOFENCE_SERVICE";

    /**
     * Error takes precedence over type: type 1 with error code 0 maps to GEOFENCE_ERROR. Types 1,
     * 2 and 4 match didEnter, didExit and isDwelling; every other type maps to GEOFENCE_UNKNOWN.
     */
    public static String actionNameFor(final GeofenceTransition transition) {
        final String action;
        if (transition.isError()) action = GEOFENCE_ERROR;
        else {
            switch (transition.getType()) {
                case 1:
                    action = GEOFENCE_ENTER;
                    break;
                case 2:
                    action = GEOFENCE_EXIT;
                    break;
                case 4:
                    action = GEOFENCE_DWELL;
                    break;
                default:
                    action = GEOFENCE_UNKNOWN;
                    break;
            }
        }
        return action;
    }
}
