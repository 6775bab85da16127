package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.proximity.model.KitBeacon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

/**
 * ProximityKitBeaconRegion
 * <p>
 * Defines a beacon region associated with a {@link KitBeacon}.
 *
 * @see ProximityKitBeacon
 * @see KitBeacon
 */
public class ProximityKitBeaconRegion extends Region implements ProximityRegion {
  /**
   * Name, attributes and identifier are delegated to this KitBeacon; the beacon identifiers come
   * from the Region.
   */
  @NonNull
  private final KitBeacon mKitBeacon;

  /**
   * Constructs a new {@link ProximityKitBeaconRegion} from a general region and Kit Beacon.
   *
   * @param region A beacon region
   * @param beacon associated beacon to use
   *
   * @see KitBeacon#bestMatchingKitBeacon(List, Region)
   */
  public ProximityKitBeaconRegion(@NonNull Region region, @NonNull KitBeacon beacon) {
    // Only the unique ID and the first three identifiers are copied. Because super runs first, a
    // null region fails here before any explicit check.
    super(region.getUniqueId(), region.getId1(), region.getId2(), region.getId3());

    if (beacon == null) {
      throw new NullPointerException("beacon cannot be null");
    }

    mKitBeacon = beacon;
  }

  //region Public Builders

  /**
   * Gets the identifiers of the region.
   *
   * @return an unmodifiable list of the region's identifiers.
   */
  public List<Identifier> getIdentifiers() {
    // A read-only view of the inherited list: callers cannot modify it, but they see later changes
    // to it.
    return Collections.unmodifiableList(mIdentifiers);
  }

  /**
   * Construct a new ProximityKitBeaconRegion from a {@link Region}, finding the matching {@link KitBeacon} from
   * the given list.
   * <p>
   * If no matching beacon can be found, a blank KitBeacon will be attached to the returned
   * object.
   * </p>
   *
   * @param beacons a list of the beacons from the Kit Description.
   * @param region  a {@link Region} which is defined to find beacons.
   * @return a proximity kit beacon
   * @see KitBeacon#bestMatchingKitBeacon(List, Region)
   */
  @NonNull
  public static ProximityKitBeaconRegion bestMatch(@NonNull List<KitBeacon> beacons, @NonNull Region region) {
    if (beacons == null) {
      throw new NullPointerException("kitBeacons cannot be null");
    } else if(region == null) {
      throw new NullPointerException("region cannot be null");
    }

    KitBeacon kitBeacon = KitBeacon.bestMatchingKitBeacon(beacons, region);

    // With no match, an empty KitBeacon is attached, so the result always has a KitBeacon.
    if (kitBeacon == null) {
      kitBeacon = new KitBeacon();
    }

    return new ProximityKitBeaconRegion(region, kitBeacon);
  }

  /*
   * @see ProximityRegion#getName()
   * @see KitBeacon#getName()
   */
  @Nullable
  @Override
  public String getName() { return mKitBeacon.getName(); }

  /*
   * @see ProximityRegion#getAttributes()
   * @see KitBeacon#getAttributes()
   */
  @NonNull
  @Override
  public Map<String, String> getAttributes() {
    return mKitBeacon.getAttributes();
  }

  /*
   * @see ProximityRegion#getIdentifier()
   * @see KitBeacon#getIdentifier()
   */
  @Nullable
  @Override
  public String getIdentifier() { return mKitBeacon.getIdentifier(); }

  //endregion
}
