/* Stand-in for the Vuforia AR engine (com.vuforia), which no registry here serves. The engine and
 * its licence check are not here, so initialization always fails. */
package com.vuforia;

import android.content.Context;

public final class Vuforia {
    /** What init() answers when the engine cannot start. */
    public static final int INIT_ERROR = -1;

    private Vuforia() {
    }

    public static void setInitParameters(Context context, int flags, String licenseKey) {
    }

    /** Progress of the initialization from 0 to 100, or a negative error. */
    public static int init() {
        return INIT_ERROR;
    }
}
