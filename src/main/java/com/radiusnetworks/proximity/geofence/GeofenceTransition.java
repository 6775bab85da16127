package com.radiusnetworks.proximity.geofence;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * An immutable geofence transition value object.
 */
public class GeofenceTransition {

    /**
     * No error code associated with the transition.
     */
    private static final int NO_ERROR = -1;

    /**
     * Geofence transition type.
     */
    private final int mType;

    /**
     * Geofence transition error code, or {@link #NO_ERROR} if no error occurred.
     */
    private final int mErrorCode;

    /**
     * Geofence identifiers related to the transition.
     */
    @NonNull
    private final List<String> mIds;

    /**
     * Constructs new geofence transition.
     *
     * @param type Geofence transition type.
     * @param ids Geofence identifiers.
     * @param error Error code, or {@link #NO_ERROR} if none.
     */
    public GeofenceTransition(final int type, @Nullable final List<String> ids, final int error) {
        // Type and error are independent, so a transition can carry both a type and an error code.
        mType = type;
        mErrorCode = error;

        // Null becomes an empty list, so getIds never returns null. A non-null list is wrapped,
        // not copied, so the caller must not change it afterwards.
        if (ids == null) mIds = Collections.emptyList();
        else mIds = Collections.unmodifiableList(ids);
    }

    /**
     * Returns the geofence event type.
     *
     * @return The constant indicating the geofence event type.
     */
    public int getType() {
        return mType;
    }

    /**
     * The list of geofence identifiers.
     *
     * @return Unmodifiable list of identifiers.
     */
    @NonNull
    public List<String> getIds() {
        return mIds;
    }

    /**
     * Error code number.
     *
     * @return {@link #NO_ERROR} if no error available or error code number.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Any code other than -1 counts as an error, including 0.
     */
    public boolean isError() {
        return mErrorCode != NO_ERROR;
    }

    /**
     * Same result as isError.
     */
    public boolean hasError() {
        return isError();
    }

    /**
     * Indicates whether this transition represents a geofence enter event.
     *
     * @return <code>true</code> if the geofence was entered, <code>false</code> otherwise.
     */
    public boolean didEnter() {
        return mType == 1;
    }

    /**
     * Indicates whether this transition represents a geofence exit event.
     *
     * @return <code>true</code> if the geofence was exited, <code>false</code> otherwise.
     */
    public boolean didExit() {
        return mType == 2;
    }

    /**
     * Indicates whether this transition represents a geofence dwell event.
     *
     * @return <code>true</code> if the geofence was dwelt within, <code>false</code> otherwise.
     */
    public boolean isDwelling() {
        return mType == 4;
    }

    /**
     * Indicates whether this transition represents either an unknown type or is unassociated with a geofence event.
     *
     * @return <code>true</code> if the type is none of enter, exit or dwell.
     */
    public boolean unknownType() {
        // Types are compared for equality, so a combined value such as 3 is reported as unknown,
        // as are 0 and negative values.
        return !didEnter() && !didExit() && !isDwelling();
    }
}
