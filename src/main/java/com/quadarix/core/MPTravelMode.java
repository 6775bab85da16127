package com.quadarix.core;

import androidx.annotation.Nullable;

/** The travel modes of a route and their vehicle codes. */
public final class MPTravelMode {

    private static final String[] MODES = {"WALKING", "BICYCLING", "DRIVING", "TRANSIT"};

    private MPTravelMode() {
    }

    /** The vehicle code of a mode name, in any case; -1 for none or an unknown one. */
    public static int toVehicle(@Nullable String travelMode) {
        if (travelMode != null) {
            for (int i = 0; i < MODES.length; i++) {
                if (MODES[i].equalsIgnoreCase(travelMode)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
