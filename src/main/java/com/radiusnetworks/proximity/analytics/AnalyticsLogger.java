package com.radiusnetworks.proximity.analytics;

import android.support.annotation.NonNull;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;
import com.radiusnetworks.proximity.analytics.gen.Event;
import com.radiusnetworks.proximity.analytics.gen.GeoRegionSession;

import java.util.Date;

/**
 * Records what the kit saw for the analytics upload: a geofence session from entry to exit, and
 * the events other kits report.
 */
public class AnalyticsLogger implements AnalyticsGeofenceLogger {
    private final Analytics analytics;

    AnalyticsLogger(@NonNull Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void didEnterGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
        synchronized (analytics) {
            if (analytics.openGeoSession(geofence) == null) {
                analytics.geoRegionSessions.add(new GeoRegionSession(geofence));
            }
        }
    }

    @Override
    public void didExitGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
        synchronized (analytics) {
            GeoRegionSession session = analytics.openGeoSession(geofence);
            if (session != null) session.setExitedAt(new Date());
        }
    }

    /** Records an event of the given type with its details (JSON). */
    public void didTriggerAnalyticsEvent(@NonNull String eventType, @NonNull String eventDetails) {
        synchronized (analytics) {
            analytics.events.add(new Event(eventType, eventDetails));
        }
    }
}
