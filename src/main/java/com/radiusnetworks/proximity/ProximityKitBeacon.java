package com.radiusnetworks.proximity;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.proximity.model.KitBeacon;

import java.util.Map;

import org.altbeacon.beacon.Beacon;

/**
 * ProximityKitBeacon
 * <p>
 * This is a {@link Beacon} that is associated with a {@link KitBeacon}.
 *
 * @see KitBeacon
 * @see Beacon
 */
public class ProximityKitBeacon extends Beacon {
  /**
   * Valid battery levels are 1 to 100 (0x64 = 100), inclusive.
   */
  private static final int MIN_BATTERY = 0x1;
  private static final int MAX_BATTERY = 0x64;
  private static final int ALT_BEACON_TYPE_CODE = 0xBEAC;
  private static final int ALT_BEACON_BATTERY_LEVEL_INDEX = 0;

  @Nullable
  private Integer mBatteryLevel;

  @NonNull
  private KitBeacon mKitBeacon;

  /**
   * Constructor for creating a new ProximityKitBeacon.
   *
   * @param beacon    A detected {@link Beacon}.
   * @param kitBeacon Kit API instance of a Beacon
   * @see KitBeacon
   */
  public ProximityKitBeacon(@NonNull Beacon beacon, @NonNull KitBeacon kitBeacon) {
    // Java requires the super call first, so the explicit null checks run after the copy.
    super(beacon);

    if (beacon == null) {
      throw new NullPointerException("beacon cannot be null");
    } if (kitBeacon == null) {
      throw new NullPointerException("kitBeacon cannot be null");
    }

    mKitBeacon   = kitBeacon;
    // The battery level is computed once here; later changes to the source beacon's data fields
    // are not reflected.
    mBatteryLevel = extractBatteryLevel(beacon);
  }

  /**
   * Gets the name assigned to the associated beacon in the Kit API.
   *
   * @return A string representing the name assigned to the associated beacon in the Kit API.
   *
   * @see KitBeacon#getName()
   */
  @Nullable
  public String getName() {
    return mKitBeacon.getName();
  }

  /**
   * Gets the advanced attributes associated with the beacon in the Kit API.
   *
   * @return A {@link Map} representing all of the advanced attributes associated with the beacon in the Kit API.
   *
   * @see KitBeacon#getAttributes()
   */
  @NonNull
  public Map<String, String> getAttributes() {
    return mKitBeacon.getAttributes();
  }

  /**
   * Gets the battery level sent by supported Altbeacon style beacons
   *
   * @return An integer representing the battery level, or null for non-Altbeacon style beacons.
   */
  @IntRange(from = MIN_BATTERY, to = MAX_BATTERY)
  @Nullable
  public Integer getBatteryLevel() {
    return mBatteryLevel;
  }

  /*
  Some beacons supporting the Altbeacon protocol send battery info in the datafields
 */
  @IntRange(from = MIN_BATTERY, to = MAX_BATTERY)
  @SuppressWarnings("Range")
  @Nullable
  private static Integer extractBatteryLevel(@NonNull Beacon beacon) {
    // Only beacons with the AltBeacon type code carry a battery level; all others get null.
    if (beacon.getBeaconTypeCode() != ALT_BEACON_TYPE_CODE) {
      return null;
    }

    Long batteryInfo = beacon.getDataFields().get(ALT_BEACON_BATTERY_LEVEL_INDEX);
    // Out-of-range values become null instead of being clamped, so 0 and 101 both give null.
    return (batteryInfo == null || batteryInfo < MIN_BATTERY || batteryInfo > MAX_BATTERY)
        ? null
        : batteryInfo.intValue();
  }
}
