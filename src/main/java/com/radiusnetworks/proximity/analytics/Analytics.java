package com.radiusnetworks.proximity.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;
import com.radiusnetworks.proximity.analytics.gen.Event;
import com.radiusnetworks.proximity.analytics.gen.GeoRegionSession;

import java.util.ArrayList;
import java.util.List;

/** The kit's analytics for this app: the sessions and events waiting to be uploaded. */
public class Analytics {
    private static Analytics instance;

    final List<GeoRegionSession> geoRegionSessions = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    private final AnalyticsLogger logger = new AnalyticsLogger(this);

    private Analytics() {
    }

    @NonNull
    public static synchronized Analytics getInstanceForApplication(@NonNull Context context) {
        if (instance == null) instance = new Analytics();
        return instance;
    }

    @NonNull
    public AnalyticsLogger getAnalyticsLogger() {
        return logger;
    }

    /** The session of the geofence that has been entered and not yet left. */
    @Nullable
    synchronized GeoRegionSession openGeoSession(@NonNull ProximityKitGeofenceRegion geofence) {
        for (GeoRegionSession session : geoRegionSessions) {
            if (session.getExitedAt() == null && session.equals(geofence)) return session;
        }
        return null;
    }
}
