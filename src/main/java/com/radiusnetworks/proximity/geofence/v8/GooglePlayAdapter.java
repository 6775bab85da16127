package com.radiusnetworks.proximity.geofence.v8;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The adapter chosen for Google Play services of this generation. The served Play services
 * library offers only the geofencing client, so it registers geofences as the 11.0+ adapter does.
 */
public class GooglePlayAdapter extends com.radiusnetworks.proximity.geofence.v11.GooglePlayAdapter {
    public GooglePlayAdapter(@NonNull Context context, @NonNull PendingIntent pendingIntent) {
        super(context, pendingIntent);
    }
}
