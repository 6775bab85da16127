/*
 * Ranges for Estimote beacons in regions identified by proximity UUID strings. Each non-empty
 * batch of discovered beacons becomes a list of EncounteredBeacon objects for the callback. The
 * regions being ranged are tracked in a set, so starting adds only new regions and stopping
 * removes only known ones. The manager disconnects once that set empties. Start and stop hold
 * rangingLock so they cannot interleave, and both turn Bluetooth broadcast forwarding on or off.
 * destroy has to be the last call, since it nulls the set and the manager.
 */
package com.torlevel.android.api.beacons;

import android.content.Context;
import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.torlevel.android.api.bluetooth.PlatformBluetoothWrapper;
import com.torlevel.android.api.location.PlatformLocationWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Wraps and manages the Estimote beacon manager.
 */
public class PlatformBeaconWrapper {
    private final PlatformBluetoothWrapper platformBluetoothWrapper;
	private final PlatformLocationWrapper torlevelLocationManager;
	private final PlatformBeaconWrapperCallback platformBeaconWrapperCallback;

    private BeaconManager beaconManager;
    private final Object rangingLock;
    /**
     * The return values of add and remove on this set decide whether ranging is actually started
     * or stopped for a region.
     */
    private Set<Region> regions;

    public interface PlatformBeaconWrapperCallback {
        void onEncounteredBeacons(List<EncounteredBeacon> beacons);
        void onStartScanning();
        void onStopScanning();
    }

    public PlatformBeaconWrapper(
            Context context,
            PlatformBluetoothWrapper platformBluetoothWrapper,
            PlatformLocationWrapper torlevelLocationManager,
            PlatformBeaconWrapperCallback platformBeaconWrapperCallback) {
        rangingLock = new Object();
        regions = new HashSet<>();
        beaconManager = new BeaconManager(context);
        this.platformBluetoothWrapper = platformBluetoothWrapper;
	    this.torlevelLocationManager = torlevelLocationManager;
	    this.platformBeaconWrapperCallback = platformBeaconWrapperCallback;
    }

    /**
     * Starts ranging for beacons with the given region ids if they are not already ranging for
     * these beacons.
     * @param regionIds The ids of the regions.
     */
    public void startRangingForBeacons(String[] regionIds) {
        synchronized(rangingLock) {
            if (!platformBluetoothWrapper.isBluetoothSupported()) { return; }
	        // The Bluetooth part of this check enables the adapter if it is off.
	        checkBeaconPermissions();
            platformBluetoothWrapper.setBrodcastUpdates(true);
            platformBeaconWrapperCallback.onStartScanning();
            // This listener is set again on every call. Empty batches are dropped, so the callback
            // always gets at least one beacon.
            beaconManager.setRangingListener(new BeaconManager.RangingListener() {
                @Override
                public void onBeaconsDiscovered(Region region, List<Beacon> beacons) {
                    if (beacons.isEmpty()) { return; }
                    List<EncounteredBeacon> encounteredBeacons = new ArrayList<>(beacons.size());
                    for (Beacon beacon : beacons) {
                        encounteredBeacons.add(new EncounteredBeacon(beacon));
                    }
                    if (platformBeaconWrapperCallback != null) {
                        platformBeaconWrapperCallback.onEncounteredBeacons(encounteredBeacons);
                    }
                }
            });

            for (String regionId : regionIds) {
                Region region = createRegion(regionId);
                // add returns false for a region that is already tracked, so a repeated id neither
                // connects nor starts ranging again. For example, the ids {A, A} lead to one
                // connect.
                if (regions.add(region)) {
                    // Each new region gets its own connect request, and its ranging starts only
                    // once the service reports ready.
                    beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
                        @Override
                        public void onServiceReady() {
                            beaconManager.startRanging(region);
                        }
                    });
                }
            }
        }
    }

    /**
     * Stops ranging for all beacons that it had been ranging for.
     */
    public void stopRangingForBeacons() {
        // The identifiers are copied first because the overload removes from regions while it
        // loops over its argument.
        List<String> regionIds = new ArrayList<>(regions.size());
        for (Region region : regions) {
            regionIds.add(region.getIdentifier());
        }

        stopRangingForBeacons(regionIds);
    }

    /**
     * Stops ranging for the beacons with the given region ids if it is ranging for these regions.
     * @param regionIds The ids of the regions.
     */
    public void stopRangingForBeacons(Collection<String> regionIds) {
        synchronized(rangingLock) {
            // With nothing being ranged, this returns before any callback or broadcast change.
            if (!platformBluetoothWrapper.isBluetoothSupported() || regions.isEmpty()) {
                return;
            }

            // The stop callback and the broadcast switch-off happen before the loop, even when
            // none of the given ids is being ranged.
            platformBeaconWrapperCallback.onStopScanning();
            platformBluetoothWrapper.setBrodcastUpdates(false);

            for (String regionId : regionIds) {
                Region region = createRegion(regionId);
                // Ids that are not being ranged are ignored here.
                if (regions.remove(region)) {
                    beaconManager.stopRanging(region);
                }
            }

            // If it stopped ranging for all beacons, disconnect
            if (regions.isEmpty()) {
                beaconManager.disconnect();
            }
        }
    }

    /**
     * Destroys the beacon manager. Stops ranging first if it is ranging.
     */
    public void destroy() {
        // Ranging is stopped before the references are dropped, and this case is logged as an
        // error.
        if (!regions.isEmpty()) {
            Log.e("Demo-Log",
                    "Attempting to destroy the beacon manager when it is still ranging for beacons");
            stopRangingForBeacons();
        }

        regions = null;
        beaconManager = null;
    }

    private Region createRegion(String regionId) {
        // UUID.fromString throws IllegalArgumentException on a malformed id. The id also becomes
        // the region's identifier, which lets stopRangingForBeacons() rebuild the region from its
        // identifier.
        UUID proximity = UUID.fromString(regionId);
        Region region = new Region(
                regionId,
                proximity,
                null,
                null);
        return region;
    }

	private void checkBeaconPermissions() {
		// Beacon ranging requires location as well as Bluetooth permissions
		torlevelLocationManager.checkPermissions();
		platformBluetoothWrapper.checkPermissions();
	}
}
