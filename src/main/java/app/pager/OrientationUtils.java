/*
 * Reports landscape by comparing the configuration's orientation with 2, the value of
 * Configuration.ORIENTATION_LANDSCAPE.
 */
package app.pager;

import android.content.Context;

public abstract class OrientationUtils {
    public static final boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == 2;
    }
}
