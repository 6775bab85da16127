package com.torlevel.android.api.beacons;

import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.Utils;

import java.util.List;

/**
 * This class represents a beacon encountered during a scan.
 */
public class EncounteredBeacon {
    private final String mRegionId;
    private final int mMajor;
    private final int mMinor;
    private final double mDistance;
    private final int mProximity;

    /**
     * Creates an encountered beacon from an Estimote beacon.
     * @param beacon The beacon.
     */
    public EncounteredBeacon(Beacon beacon) {
        mMajor = beacon.getMajor();
        mMinor = beacon.getMinor();
        // The UUID string form, which createRegion parses back with UUID.fromString.
        mRegionId = beacon.getProximityUUID().toString();
        // Ratio of the received signal strength to the beacon's measured power
        mDistance = (double) beacon.getRssi() / beacon.getMeasuredPower();
        mProximity = proximityStateFromEstimoteProximity(Utils.computeProximity(beacon));
    }

    /**
     * @return The region id for the beacon;
     */
    public String getRegionId() { return mRegionId; }

    /**
     * Populates the arrays of beacon data from a list of beacons.
     * @param regionIds The beacons' region ids. (Filled)
     * @param majors The beacons' major numbers. (Filled)
     * @param minors The beacons' minor numbers. (Filled)
     * @param distances The beacons' distance values. (Filled)
     * @param proximities The beacons' proximities. (Filled)
     * @param beacons The beacon list.
     */
    public static void populateBeaconData(
            String[] regionIds,
            int[] majors,
            int[] minors,
            double[] distances,
            int[] proximities,
            List<EncounteredBeacon> beacons) {
        // Only regionIds is checked against the list size; the other four arrays must be at least
        // as long, or the loop throws.
        if (regionIds.length != beacons.size()) {
            Log.e("Demo-Log", "Trying to populate beacon data with lists of different sizes");
            return;
        }

        int i = 0;
        for (EncounteredBeacon beacon : beacons) {
            regionIds[i] = beacon.mRegionId;
            majors[i] = beacon.mMajor;
            minors[i] = beacon.mMinor;
            distances[i] = beacon.mDistance;
            proximities[i] = beacon.mProximity;
            i++;
        }
    }

    /**
     * Maps to the codes 0 to 3 written into the proximities array; any other value throws.
     */
    private int proximityStateFromEstimoteProximity(Utils.Proximity estimoteProximity) {
        switch (estimoteProximity) {
            case UNKNOWN: { return 0; }
            case IMMEDIATE: { return 1; }
            case NEAR: { return 2; }
            case FAR: { return 3; }
            default: throw new IllegalArgumentException(
                    "Unsupported proximity type: " + estimoteProximity);
        }
    }
}
