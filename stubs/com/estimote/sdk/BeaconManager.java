/* Stand-in for the Estimote beacon SDK (com.estimote.sdk), which no registry here serves. It is
 * the device's beacon scanner: it keeps the listener and the ranged regions; it scans no radio, so
 * it reports no sightings. */
package com.estimote.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BeaconManager {
    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<Beacon> beacons);
    }

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    private final Set<Region> rangedRegions = new HashSet<>();
    private RangingListener rangingListener;
    private boolean connected;

    public BeaconManager(Context context) {
    }

    public void setRangingListener(RangingListener listener) {
        this.rangingListener = listener;
    }

    public void connect(ServiceReadyCallback callback) {
        connected = true;
        callback.onServiceReady();
    }

    public void disconnect() {
        connected = false;
        rangedRegions.clear();
    }

    public void startRanging(Region region) {
        if (connected) {
            rangedRegions.add(region);
        }
    }

    public void stopRanging(Region region) {
        rangedRegions.remove(region);
    }
}
