package com.belravel.common.android.location;

import android.app.Activity;

/**
 * Base of the screens that know whether the user stands inside the venue's geofence; analytics
 * records read that state.
 */
public class GeoFencedVenueActivity extends Activity {
    private static volatile boolean userInVenue;

    public static boolean userIsInVenue() {
        return userInVenue;
    }
}
