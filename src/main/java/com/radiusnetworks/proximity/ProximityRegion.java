package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/** A beacon region or geofence of a kit: its identifier, name and the attributes set for it. */
public interface ProximityRegion {
    @NonNull
    Map<String, String> getAttributes();

    @Nullable
    String getIdentifier();

    @Nullable
    String getName();
}
