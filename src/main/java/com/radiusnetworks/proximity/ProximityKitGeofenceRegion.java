package com.radiusnetworks.proximity;

import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.location.Geofence;
import com.radiusnetworks.proximity.model.KitOverlay;

import java.util.Locale;
import java.util.Map;

/**
 * ProximityKitGeofenceRegion
 * <p>
 * This class defines a circular geofence region created from a {@link KitOverlay}.
 *
 * @see KitOverlay
 */
public class ProximityKitGeofenceRegion implements ProximityRegion {
  /**
   * Arguments in order: simple class name, identity hash in hex, latitude, longitude, radius,
   * requestId, name, attributes.
   */
  @NonNull
  private static final String DEFAULT_STRING_FORMAT = "%1$s@%2$x (%3$f, %4$f, %5$f) { requestId=%6$s name=%7$s attributes=%8$s }";
  @NonNull
  private final Map<String, String> attributes;
  @Nullable
  private final String              name;
  @Nullable
  private final String              identifier;
  @FloatRange(from = -90.0, to = 90.0)
  @NonNull
  private final Double              latitude;
  @FloatRange(from = -180.0, to = 180.0)
  @NonNull
  private final Double              longitude;
  @FloatRange(from = 0.0, fromInclusive = false)
  @NonNull
  private final Double              radius;
  @NonNull
  private final String              requestId;

  /**
   * Creates a geofence region from a kit overlay.
   *
   * @param targetOverlay the {@link KitOverlay} to create a geofence from
   */
  public ProximityKitGeofenceRegion(@NonNull KitOverlay targetOverlay) {
    double latitude = targetOverlay.getLatitude();
    // Both bounds are inclusive: -90.0 and 90.0 are accepted.
    if ((latitude < -90.0) || (latitude > 90.0)) {
      throw new IllegalArgumentException("latitude is outside range: -90.0 to 90.0");
    }

    double longitude = targetOverlay.getLongitude();
    if ((longitude < -180.0) || (longitude > 180.0)) {
      throw new IllegalArgumentException("longitude is outside range: -180.0 to 180.0");
    }

    double radius = targetOverlay.getRadius();
    // Written as !(radius > 0), so zero, negative and NaN radii are all rejected.
    if (!(radius > 0)) {
      throw new IllegalArgumentException("radius must be greater than 0");
    }

    this.latitude   = latitude;
    this.longitude  = longitude;
    this.radius     = radius;

    this.attributes = targetOverlay.getAttributes();
    this.name       = targetOverlay.getName();
    this.identifier = targetOverlay.getIdentifier();

    // Without an identifier, requestId comes from the coordinates: 40.5, -73.25 and radius 100.0
    // give "Geofence:40.5,-73.25:100.0".
    if (identifier == null) {
      this.requestId = "Geofence:" + this.latitude + "," + this.longitude + ":" + radius;
    } else {
      this.requestId = identifier;
    }
  }

  /**
   * Gets the latitude value for the geofence.
   *
   * @return latitude value of the geofence
   */
  @FloatRange(from = -90.0, to = 90.0)
  @NonNull
  public Double getLatitude() {
    return latitude;
  }

  /**
   * Gets the longitude value for the geofence.
   *
   * @return longitude value of the geofence
   */
  @FloatRange(from = -180.0, to = 180.0)
  @NonNull
  public Double getLongitude() {
    return longitude;
  }

  /**
   * Gets the radius value for the geofence.
   *
   * @return radius value of the geofence
   */
  @NonNull
  public Double getRadius() {
    return radius;
  }

  /**
   * Gets the request identifier associated with the geofence.
   *
   * @return string representing the request identifier.
   */
  @NonNull
  public String getRequestId() {
    return requestId;
  }

  /*
   * @see ProximityRegion#getAttributes()
   */
  @NonNull
  @Override
  public Map<String, String> getAttributes() {
    return this.attributes;
  }

  /*
   * @see ProximityRegion#getIdentifier()
   */
  @Nullable
  @Override
  public String getIdentifier() {
    return this.identifier;
  }

  /*
   * @see ProximityRegion#getName()
   */
  @Nullable
  @Override
  public String getName() {
    return this.name;
  }

  /**
   * Convenience method to create an Android Geofence from this region
   *
   * @return a Geofence with a requestId, transition type, center, and radius set.
   */
  @Deprecated
  @NonNull
  public Geofence asGeofence() {
    // The radius is narrowed to float. The geofence reports enter and exit and never expires.
    return new Geofence.Builder()
      .setRequestId(getRequestId())
      .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
      .setCircularRegion(getLatitude(), getLongitude(), getRadius().floatValue())
      .setExpirationDuration(Geofence.NEVER_EXPIRE)
      .build();
  }

  /**
   * Tests if the map regions are equal.  Identifiers are not evaluated.
   *
   * @param region the other geofence to compare against
   * @return true, if the region defined by coordinates are identical
   */
  public boolean regionEquals(@Nullable ProximityKitGeofenceRegion region) {
    // Double.equals compares exactly: 0.0 and -0.0 differ. Name, attributes and identifier are
    // ignored.
    return (region != null) &&
           (this.latitude.equals(region.getLatitude()) &&
            this.longitude.equals(region.getLongitude()) &&
            this.radius.equals(region.getRadius()));
  }

  @SuppressWarnings("deprecation")
  @Override
  @NonNull
  public String toString() {
    // Locale.US keeps '.' as the decimal separator on every device.
    return String.format(Locale.US, DEFAULT_STRING_FORMAT, getClass().getSimpleName(), System.identityHashCode(this),
        latitude, longitude, radius, requestId, name, attributes);
  }
}
