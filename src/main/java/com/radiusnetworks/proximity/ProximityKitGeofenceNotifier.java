/*
 * Callbacks an implementer supplies to hear about geofence regions: one when the state of a region
 * is determined, and one each for entering and leaving it.
 */
package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;

/**
 * ProximityKitGeofenceNotifier
 * <p>
 * Callbacks for geofence region state changes.
 */
@SuppressWarnings("UnusedDeclaration")
public interface ProximityKitGeofenceNotifier {
  @Deprecated
  public static final int OUTSIDE = 0;

  @Deprecated
  public static final int INSIDE = 1;

  @SuppressWarnings("unused")
  public void didDetermineStateForGeofence(@RegionEvent.RegionState int state, @NonNull ProximityKitGeofenceRegion region);

  public void didEnterGeofence(@NonNull ProximityKitGeofenceRegion region);

  public void didExitGeofence(@NonNull ProximityKitGeofenceRegion region);
}
