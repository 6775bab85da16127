package com.radiusnetworks.proximity.geofence;

/** Thrown when the device's Google Play services cannot monitor geofences. */
public class GooglePlayServicesException extends Exception {
    public GooglePlayServicesException(String message) {
        super(message);
    }
}
