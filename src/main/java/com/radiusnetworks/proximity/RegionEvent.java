package com.radiusnetworks.proximity;

import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Entering or leaving a region, as a local broadcast: the action tells which, and the extras carry
 * the region's identifier and name.
 */
public final class RegionEvent {
    public static final String ACTION_ENTER = "com.radiusnetworks.proximity.REGION_ENTER";
    public static final String ACTION_EXIT = "com.radiusnetworks.proximity.REGION_EXIT";
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_NAME = "name";

    public static final int OUTSIDE = 0;
    public static final int INSIDE = 1;

    /** Whether the device is outside or inside a region. */
    @IntDef({OUTSIDE, INSIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegionState {
    }

    private RegionEvent() {
    }

    @NonNull
    public static Intent newEnterIntent(@NonNull ProximityRegion region) {
        return newIntent(ACTION_ENTER, region);
    }

    @NonNull
    public static Intent newExitIntent(@NonNull ProximityRegion region) {
        return newIntent(ACTION_EXIT, region);
    }

    private static Intent newIntent(String action, ProximityRegion region) {
        return new Intent(action)
                .putExtra(EXTRA_IDENTIFIER, region.getIdentifier())
                .putExtra(EXTRA_NAME, region.getName());
    }
}
