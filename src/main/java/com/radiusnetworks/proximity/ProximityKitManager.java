/*
 * Keeps one process-wide manager that loads the kit's last cached copy, refreshes it from the kit
 * URL and turns it into beacon monitoring, ranging and geofences. start applies the current kit
 * and posts a self-repeating sync on the main looper. Each sync downloads on one background
 * thread, then parses, caches and stores the kit, and re-applies it while running. Beacon
 * callbacks are mapped back to kit regions and beacons before the app's notifiers hear of them.
 * The lock on this object guards running, the monitored regions and the starting and stopping of
 * beacons and geofences.
 */
package com.radiusnetworks.proximity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.api.CommonApi;
import com.radiusnetworks.proximity.beacon.BeaconManager;
import com.radiusnetworks.proximity.geofence.GeofenceManager;
import com.radiusnetworks.proximity.geofence.GeofenceServiceManager;
import com.radiusnetworks.proximity.geofence.GooglePlayServicesException;
import com.radiusnetworks.proximity.model.Kit;
import com.radiusnetworks.proximity.model.KitBeacon;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a proximity kit: syncs it from its URL (keeping the last copy), monitors and ranges its
 * beacons, registers its geofences, and tells the notifiers what happens.
 */
public class ProximityKitManager {
    private static final String TAG = "ProximityKitManager";
    /**
     * Created on the first getInstance call; the context and config given to later calls are
     * ignored.
     */
    private static ProximityKitManager instance;

    private final Context context;
    private final KitConfig config;
    private final KitCache cache;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so downloads queue up, at most one sync runs at a time, and their
     * results are applied in order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ProximityKitRangeNotifier rangeNotifier;
    private ProximityKitSyncNotifier syncNotifier;
    private ProximityKitMonitorNotifier monitorNotifier;
    private ProximityKitGeofenceNotifier geofenceNotifier;

    /**
     * Written by the sync thread and read by beacon callbacks and getKit on other threads, hence
     * volatile; null until a cached or downloaded kit exists.
     */
    @Nullable
    private volatile Kit kit;
    private long syncInterval;
    @Nullable
    private String partnerIdentifier;
    private boolean geofencesEnabled = true;
    private boolean running;
    private final List<Region> monitoredRegions = new ArrayList<>();
    /**
     * Reposts itself after each run and reads syncInterval each time, so the schedule continues
     * until stop removes it. The download itself runs on the executor, not on the main thread.
     */
    private final Runnable periodicSync = new Runnable() {
        @Override
        public void run() {
            sync();
            handler.postDelayed(this, syncInterval);
        }
    };

    private ProximityKitManager(@NonNull Context context, @NonNull KitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.cache = new KitCache(this.context);
        this.syncInterval = config.getSyncInterval();
        this.partnerIdentifier = config.getPartnerId();
        // Null when nothing was cached for this kit id; start then applies nothing until the first
        // sync succeeds.
        this.kit = cache.load(config.getKitId());
    }

    @NonNull
    public static synchronized ProximityKitManager getInstance(@NonNull Context context, @NonNull KitConfig config) {
        if (instance == null) instance = new ProximityKitManager(context, config);
        return instance;
    }

    public void setProximityKitRangeNotifier(@Nullable ProximityKitRangeNotifier notifier) { rangeNotifier = notifier; }

    public void setProximityKitSyncNotifier(@Nullable ProximityKitSyncNotifier notifier) { syncNotifier = notifier; }

    public void setProximityKitMonitorNotifier(@Nullable ProximityKitMonitorNotifier notifier) { monitorNotifier = notifier; }

    public void setProximityKitGeofenceNotifier(@Nullable ProximityKitGeofenceNotifier notifier) { geofenceNotifier = notifier; }

    @Nullable
    public Kit getKit() { return kit; }

    public synchronized void setPartnerIdentifier(@Nullable String partnerIdentifier) { this.partnerIdentifier = partnerIdentifier; }

    public synchronized void clearPartnerIdentifier() { partnerIdentifier = null; }

    /** Sets how often the kit is synced; never more often than the kit's minimum. */
    public synchronized void setSyncInterval(long millis) {
        // A request below KitConfig.MIN_SYNC_INTERVAL is raised to it. While running, the pending
        // sync is removed and reposted, so the next one comes a full new interval from now.
        syncInterval = Math.max(KitConfig.MIN_SYNC_INTERVAL, millis);
        if (running) {
            handler.removeCallbacks(periodicSync);
            handler.postDelayed(periodicSync, syncInterval);
        }
    }

    /** Starts monitoring the kit last synced and syncs it now and then periodically. */
    public synchronized void start() {
        if (running) return;
        running = true;
        Kit current = kit;
        // Applying the cached kit first starts beacons and geofences at once, without waiting for
        // the network.
        if (current != null) apply(current);
        // post, not postDelayed, so the first sync runs as soon as the main thread is free and
        // then repeats every syncInterval.
        handler.post(periodicSync);
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        // A sync already queued or running on the executor still updates kit and cache, but its
        // running check keeps it from restarting beacons.
        handler.removeCallbacks(periodicSync);
        stopBeacons();
        stopGeofences();
    }

    public synchronized void enableGeofences() {
        geofencesEnabled = true;
        Kit current = kit;
        // If the manager is not running or has no kit, nothing starts now; the next apply starts
        // geofences because the flag is set.
        if (running && current != null) startGeofences(current);
    }

    public synchronized void disableGeofences() {
        geofencesEnabled = false;
        stopGeofences();
    }

    /** Downloads the kit; the sync notifier hears of the result. */
    public void sync() {
        executor.execute(() -> {
            try {
                // Parsing comes before cache.save, so a body that is not a valid kit throws
                // JSONException and never replaces the cached copy.
                String body = download();
                Kit synced = Kit.fromJson(new JSONObject(body));
                cache.save(config.getKitId(), body);
                kit = synced;
                // Taking the lock keeps apply from interleaving with start, stop and the geofence
                // toggles, which all hold it.
                synchronized (ProximityKitManager.this) {
                    if (running) apply(synced);
                }
                ProximityKitSyncNotifier n = syncNotifier;
                if (n != null) n.didSync();
            } catch (IOException | JSONException e) {
                Log.w(TAG, "Kit sync failed: " + e.getMessage());
                ProximityKitSyncNotifier n = syncNotifier;
                if (n != null) n.didFailSync(e);
            }
        });
    }

    @NonNull
    private String download() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(config.getApiUrl()).openConnection();
        try {
            CommonApi.setRequiredHeaders(conn, config.getApiToken());
            int code = conn.getResponseCode();
            // Any status but 200, including 404, becomes an IOException, which sync reports
            // through didFailSync.
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("Kit request answered " + code);
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) out.append(line);
            }
            return out.toString();
        } finally {
            conn.disconnect();
        }
    }

    private void apply(@NonNull Kit current) {
        startBeacons(current);
        if (geofencesEnabled) startGeofences(current);
    }

    private void startBeacons(@NonNull Kit current) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(context);
        // Stopping the old regions and clearing the manager's notifiers first means that a
        // re-apply after a sync replaces the listeners and regions rather than adding to them.
        stopBeacons();
        manager.removeAllMonitorNotifiers();
        manager.removeAllRangeNotifiers();
        manager.addMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                ProximityKitBeaconRegion r = kitRegion(region);
                if (r != null && monitorNotifier != null) monitorNotifier.didEnterRegion(r);
            }

            @Override
            public void didExitRegion(Region region) {
                ProximityKitBeaconRegion r = kitRegion(region);
                if (r != null && monitorNotifier != null) monitorNotifier.didExitRegion(r);
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                ProximityKitBeaconRegion r = kitRegion(region);
                if (r != null && monitorNotifier != null) monitorNotifier.didDetermineStateForRegion(state, r);
            }
        });
        manager.addRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                ProximityKitBeaconRegion r = kitRegion(region);
                // The kit is read when the callback fires, so after a sync the matching uses the
                // new kit's beacons.
                Kit k = kit;
                if (r == null || k == null || rangeNotifier == null) return;
                List<ProximityKitBeacon> found = new ArrayList<>();
                for (Beacon beacon : beacons) {
                    // Each ranged beacon is wrapped in a region named by its string form with its
                    // three identifiers and matched against the kit's beacons. Unmatched beacons
                    // are left out, so the notifier may get an empty list.
                    KitBeacon match = KitBeacon.bestMatchingKitBeacon(k.getBeacons(),
                            new Region(beacon.toString(), beacon.getId1(), beacon.getId2(), beacon.getId3()));
                    if (match != null) found.add(new ProximityKitBeacon(beacon, match));
                }
                rangeNotifier.didRangeBeaconsInRegion(found, r);
            }
        });
        for (KitBeacon beacon : current.getBeacons()) {
            Region region = beacon.toRegion();
            // Each kit beacon's region is both monitored and ranged, and is recorded so that
            // stopBeacons can undo both.
            monitoredRegions.add(region);
            manager.startMonitoring(region);
            manager.startRangingBeacons(region);
        }
    }

    private void stopBeacons() {
        if (monitoredRegions.isEmpty()) return;
        BeaconManager manager = BeaconManager.getInstanceForApplication(context);
        for (Region region : monitoredRegions) {
            manager.stopMonitoring(region);
            manager.stopRangingBeacons(region);
        }
        monitoredRegions.clear();
    }

    private void startGeofences(@NonNull Kit current) {
        try {
            GeofenceManager manager = GeofenceServiceManager.getGeofenceManager(context, config.isUnsupportedGooglePlayAllowed());
            if (geofenceNotifier != null) manager.setNotifier(geofenceNotifier);
            manager.resetGeofences(current.getGeofences());
            manager.start();
        } catch (GooglePlayServicesException e) {
            Log.w(TAG, "Geofences are not available: " + e.getMessage());
        }
    }

    private void stopGeofences() {
        try {
            GeofenceServiceManager.getGeofenceManager(context, config.isUnsupportedGooglePlayAllowed()).stop();
        } catch (GooglePlayServicesException e) {
            Log.w(TAG, "Geofences are not available: " + e.getMessage());
        }
    }

    @Nullable
    private ProximityKitBeaconRegion kitRegion(@NonNull Region region) {
        Kit k = kit;
        // Null when no kit is loaded or no kit beacon matches; the monitor and range callbacks
        // then tell the notifiers nothing.
        return k != null ? ProximityKitBeaconRegion.bestMatch(k.getBeacons(), region) : null;
    }
}
