package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Static-only helper; the private constructor prevents instances.
 */
public final class DeviceDimensionHelper {
    /**
     * Utility method to guarantee a valid {@link DisplayMetrics} instance for the given context for
     * dimension/density calculations.
     *
     * @param context {@link Context}
     * @return valid {@link DisplayMetrics} always.
     */
    @NonNull
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to system resources. Those describe the whole device and
        // ignore app-level configuration.
        Resources resources = context != null ? context.getResources() : null;
        if (resources == null) {
            resources = Resources.getSystem();
        }

        DisplayMetrics metrics = resources != null
                ? resources.getDisplayMetrics()
                : null;
        if (metrics == null) {
            // resource contract violation, fall back to defaults
            metrics = new DisplayMetrics();
            metrics.setToDefaults();
        }

        return metrics;
    }

    private DeviceDimensionHelper() {
    }

    public static float convertDpToPixel(float dp, Context context) {
        final DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static float convertPixelsToDp(float px, Context context) {
        final DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Computed as px / densityDpi * 160. For example, 300 px at 480 dpi gives 100 dp.
        return px / displayMetrics.densityDpi * DisplayMetrics.DENSITY_DEFAULT;
    }
}
