package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;

import java.util.Collection;

/** Told of the kit beacons ranged in a kit region. */
public interface ProximityKitRangeNotifier {
    void didRangeBeaconsInRegion(@NonNull Collection<ProximityKitBeacon> beacons, @NonNull ProximityKitBeaconRegion region);
}
