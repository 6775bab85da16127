package com.quadarix.core;

import androidx.annotation.Nullable;

/** The kinds of way a route step takes, such as stairs or an elevator, and their codes. */
public final class MPHighway {

    private static final String[] NAMES = {
            "footway", "residential", "service", "ramp", "steps", "elevator", "escalator", "travelator"
    };

    private MPHighway() {
    }

    /** The code of a highway name; -1 for none or an unknown one. */
    public static int toCode(@Nullable String highway) {
        if (highway != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equals(highway)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
