package com.radiusnetworks.proximity.geofence;

import android.support.annotation.NonNull;

/**
 * Represents state of an action performed on the geofence api adapter.  This provides a
 * generic interface to include information beyond whether the action succeeded.
 */
public interface AdapterStatus {

    /**
     * Query whether the action has succeeded.
     *
     * @return true if the requested action succeeded.
     */
    public boolean isSuccess();

    /**
     * Get the status code for the response.
     *
     * @return the status code for the operation
     */
    public int getStatusCode();

    /**
     * The generic <q>Success</q> status.
     */
    @NonNull
    public static final AdapterStatus SUCCESS_STATUS = new AdapterStatus() {
        // Shared, stateless instance. isSuccess and getStatusCode never change.
        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public int getStatusCode() {
            return SUCCESS;
        }
    };

    /**
     * The generic <q>Error</q> status.
     */
    @NonNull
    public static final AdapterStatus GENERIC_ERROR = new AdapterStatus() {
        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public int getStatusCode() {
            return ERROR;
        }
    };

    /**
     * Codes returned by the shared statuses: SUCCESS_STATUS gives 0 and GENERIC_ERROR gives 13.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 13;
}
