package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;

/** Told when the device enters or leaves a kit beacon region. */
public interface ProximityKitMonitorNotifier {
    void didEnterRegion(@NonNull ProximityKitBeaconRegion region);

    void didExitRegion(@NonNull ProximityKitBeaconRegion region);

    void didDetermineStateForRegion(@RegionEvent.RegionState int state, @NonNull ProximityKitBeaconRegion region);
}
