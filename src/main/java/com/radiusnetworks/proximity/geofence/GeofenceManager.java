package com.radiusnetworks.proximity.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.support.annotation.AnyThread;
import android.support.annotation.GuardedBy;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.radiusnetworks.proximity.ProximityKitGeofenceNotifier;
import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;
import com.radiusnetworks.proximity.ProximityRegion;
import com.radiusnetworks.proximity.RegionEvent;
import com.radiusnetworks.proximity.analytics.AnalyticsGeofenceLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Used for managing geofence monitoring. Contains logic for tracking what geofences should be monitored and
 * interacts with the Google play services API as necessary.
 */
public class GeofenceManager {

    @NonNull
    private static final String TAG = "GeofenceManager";

    /**
     * Guards creation of the singleton {@link #instance}
     */
    @NonNull
    private static final Object lock = new Object();
    /**
     * Intent action broadcast by Android when the location services mode changes
     */
    @NonNull
    private static String MODE_CHANGED_ACTION;

    static {
        // Below KITKAT the raw action string is used instead of the API 19 constant.
        if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
            MODE_CHANGED_ACTION = "android.location.MODE_CHANGED";
        } else {
            MODE_CHANGED_ACTION = LocationManager.MODE_CHANGED_ACTION;
        }
    }

    /**
     * Formatting string used in shortString() to construct a log friendly string for a geofence
     */
    @NonNull
    private static final String SHORT_GEOFENCE_FORMAT = "{Geofence@%1$x:%2$s (%3$f, %4$f, %5$f)}";
    /**
     * Single threaded executor on which all geofence sync and clear operations run, so that these
     * multi-step operations never overlap with one another.
     */
    @NonNull
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Singleton instance variable, guard access via {@link #lock}
     */
    @Nullable
    private static volatile GeofenceManager instance = null;
    /**
     * Filter for the local geofence event broadcasts
     */
    @NonNull
    private final IntentFilter broadcastFilter;
    /**
     * Handler for geofence related intent events and controls for sending callbacks and notifications
     */
    @NonNull
    private final BroadcastReceiver broadcastReceiver;
    /**
     * Used for interacting with Google play services
     */
    @NonNull
    private final GooglePlayAdapter playAdapter;
    @NonNull
    private final Context appContext;
    private final boolean sendLocalNotifications;
    /**
     * The canonical list of geofences that need to be monitored.  This may differ
     * from the current geofences being monitored. This set of geofences has no duplicates.
     * It is replaced by {@link #resetGeofences(List)} and cleared by {@link #stop()}.
     * <p>Guard access via synchronized(this)</p>
     */
    @GuardedBy("this")
    @NonNull
    private Map<String, ProximityKitGeofenceRegion> canonGeofences = Collections.emptyMap();
    /**
     * The geofences that are currently being monitored and this should match the current google play
     * services state. That being if the monitor was stopped, all geofences should be cleared. Thus this
     * set of geofences has no duplicates.
     */
    @NonNull
    private final Map<String, ProximityKitGeofenceRegion> monitoredGeofences = new ConcurrentHashMap();
    /**
     * If this object is stopped, the {@link #monitoredGeofences} and {@link #canonGeofences}
     * should both be empty, and no Google play service listeners should be active.
     * <p>Guard access via synchronized(this)</p>
     */
    @GuardedBy("this")
    private volatile boolean isStarted = false;

    @Nullable
    private AnalyticsGeofenceLogger analyticsLogger;
    @NonNull
    private DebugLogger logger = new NullDebugLogger();
    /**
     * Handler for geofence monitoring events
     */
    @Nullable
    private ProximityKitGeofenceNotifier geofenceNotifier;

    /**
     * Get the singleton instance of this class.
     * @param context application context
     * @param playAdapter Adapter control for sending callbacks to the Google Play services API
     */
    @SuppressWarnings("WeakerAccess")
    @AnyThread
    @NonNull
    static GeofenceManager getInstanceForApplication(@NonNull Context context,
                                                     @NonNull GooglePlayAdapter playAdapter)
            throws GooglePlayServicesException {
        // This is double-checked locking on a volatile field. After the first call the arguments
        // are ignored, and the existing instance is returned.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GeofenceManager(context, playAdapter);
                }
            }
        }
        return instance;
    }

    @NonNull
    private static String shortString(@NonNull ProximityKitGeofenceRegion geofence) {
        // Locale.US keeps '.' as the decimal separator on any device locale. The first field is
        // the identity hash, shown in hex.
        return String.format(Locale.US,
                SHORT_GEOFENCE_FORMAT,
                System.identityHashCode(geofence),
                geofence.getRequestId(),
                geofence.getLatitude(),
                geofence.getLongitude(),
                geofence.getRadius());
    }

    @NonNull
    private static String shortString(@NonNull Collection<ProximityKitGeofenceRegion> geofences) {
        // The empty case returns early because trimming two characters from "[" would give a
        // negative length.
        if (geofences.isEmpty()) {
            return "[]";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (ProximityKitGeofenceRegion geofence : geofences) {
            sb.append(shortString(geofence));
            sb.append(", ");
        }
        // Remove trailing comma
        sb.setLength(sb.length() - 2);
        // Example: two geofences build "[X, Y, ", the trim leaves "[X, Y", and the bracket closes
        // it.
        sb.append(']');
        return sb.toString();
    }

    private GeofenceManager(@NonNull Context context, @NonNull GooglePlayAdapter playAdapter)
            throws GooglePlayServicesException {
        this.appContext = context;
        this.playAdapter = playAdapter;
        this.broadcastReceiver = buildBroadcastReceiver();
        this.broadcastFilter = buildBroadcastFilter();

        // If android compat lib is not available, disable local notifications.
        LocalBroadcastManager localBroadcastManager;
        try {
            // Without the support library, getInstance throws NoClassDefFoundError. The resulting
            // flag only disables sendEnterBroadcast and sendExitBroadcast.
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        } catch (NoClassDefFoundError e) {
            Log.w(TAG,
                    "Android compat lib not available local notifications will be disabled");
            localBroadcastManager = null;
        }
        this.sendLocalNotifications = localBroadcastManager != null;
    }

    /**
     * Starts listening for geofence events, which are passed on to {@link #geofenceNotifier}.
     */
    @AnyThread
    public synchronized void start() {
        // if not already started, then do so.
        if (!isStarted) {
            isStarted = true;
            registerBroadcastReceiver();
            logger.logd(TAG, StringResources.start_geofence_manager());
        }
    }

    /**
     * Removes all geofences and stops listening for geofence events and changes.
     */
    @AnyThread
    public synchronized void stop() {
        // if not already stopped, then do so.
        if (isStarted) {
            // The flag is cleared before anything is queued, so any sync already waiting on the
            // executor sees isStarted false and returns without adding geofences.
            isStarted = false;
            logger.logd(TAG, StringResources.stop_geofence_manager());

            // Clear the canonical list
            canonGeofences = Collections.emptyMap();

            // Clear the actual list
            logger.logd(TAG, StringResources.geofences_action_stop());
            unregisterBroadcastReceiver();
            logger.logd(TAG, StringResources.geofence_action_stop_successful());

            // This runs on the single-threaded executor after every sync queued before it, so it
            // removes whatever those syncs registered.
            executor.execute(getClearGeofencesAction());
        }
    }

    @NonNull
    private List<ProximityKitGeofenceRegion> getGeofences(@Nullable List<String> ids) {
        List<ProximityKitGeofenceRegion> results = new ArrayList<>();
        if (ids == null) {
            return results;
        }

        for (String id : ids) {
            ProximityKitGeofenceRegion geofence = canonGeofences.get(id);
            if (geofence != null) {
                results.add(geofence);
            }
        }
        return results;
    }

    /**
     * Replaces the current list of geofences being monitored with the given list.
     * <p>
     * <strong>Note:</strong> If this geofence manager is {@link #stop() stopped},
     * then calling this method will do nothing.</p>
     * @param geofencesToResetWith Collection of region objects to set geofences for
     */
    @AnyThread
    public synchronized void resetGeofences(@NonNull List<ProximityKitGeofenceRegion> geofencesToResetWith) {
        // Guard against calls made when not started
        if (!isStarted) {
            // Geofences passed while stopped are not stored. They must be passed again after
            // start().
            return;
        }

        // Index by request id and set canonGeofences
        this.canonGeofences = Collections.unmodifiableMap(
                createGeofenceIdMapFrom(geofencesToResetWith));

        // Sync our geofences with Google Play services
        executor.execute(getSyncGeofencesAction());
    }

    /**
     * Sets the callback target for when monitored geofences are
     * entered/exited. Set the notifier to {@code null} prevent notifications from being fired.
     * @param geofenceNotifier the notifier to call
     */
    @AnyThread
    public void setNotifier(@NonNull ProximityKitGeofenceNotifier geofenceNotifier) {
        this.geofenceNotifier = geofenceNotifier;
    }

    @SuppressWarnings("unused")
    @AnyThread
    @NonNull
    GeofenceManager useAnalyticsLogger(@NonNull AnalyticsGeofenceLogger logger) {
        this.analyticsLogger = logger;
        return this;
    }

    @AnyThread
    @NonNull
    GeofenceManager useDebugLogger(@NonNull DebugLogger logger) {
        this.logger = logger;
        return this;

    }

    /**
     * If request ids repeat, the later geofence in the list replaces the earlier one. Example:
     * [A1, B, A2] gives {A: A2, B: B}.
     */
    @NonNull
    private Map<String, ProximityKitGeofenceRegion> createGeofenceIdMapFrom(@NonNull List<ProximityKitGeofenceRegion> geofences) {
        Map<String, ProximityKitGeofenceRegion> results = new HashMap<>();
        for (ProximityKitGeofenceRegion geofence : geofences) {
            results.put(geofence.getRequestId(), geofence);
        }
        return results;
    }

    /**
     * Registers a broadcast receiver for recognizing when geofences are entered/exited.
     * Additionally, the same receiver is registered for changes to the location services mode.
     */
    private void registerBroadcastReceiver() {
        // Geofence events arrive via the local broadcast manager, while mode changes are system
        // broadcasts. The same receiver is registered with both, and both must be unregistered.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(broadcastReceiver, broadcastFilter);

        appContext.registerReceiver(broadcastReceiver, new IntentFilter(MODE_CHANGED_ACTION));
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(broadcastReceiver);

        appContext.unregisterReceiver(broadcastReceiver);
    }

    @NonNull
    private Runnable getClearGeofencesAction() {
        return new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                // With nothing monitored, the adapter call is skipped.
                if (monitoredGeofences.isEmpty()) {
                    return;
                }

                // This snapshot fixes the set handed to the adapter and logged, even if the live
                // map is cleared concurrently by a GEOFENCE_NOT_AVAILABLE event.
                Map<String, ProximityKitGeofenceRegion> geofencesMonitored = new HashMap<>(monitoredGeofences);

                AdapterStatus removeStatus = playAdapter.removeGeofences(geofencesMonitored.values());
                if (removeStatus.isSuccess()) {
                    if (logger.logd()) {
                        logger.logd(TAG,
                                StringResources.geofences_action_remove_success(shortString(geofencesMonitored.values())));
                    }
                    // The monitored map is cleared only on success. After a failed removal the
                    // entries remain, so a later clear or sync still covers them.
                    monitoredGeofences.clear();

                } else {
                    Log.e(TAG,
                            StringResources.geofences_action_remove_fail(
                                    playAdapter, removeStatus.getStatusCode(), shortString(geofencesMonitored.values())));

                }
            }
        };
    }

    @NonNull
    private Runnable getSyncGeofencesAction() {
        return new Runnable() {
            /**
             * Removes monitored geofences that are no longer canonical and adds canonical geofences
             * that are new or changed, updating the monitored geofences accordingly.
             */
            @WorkerThread
            public void run() {
                // If not started, then don't sync geofences
                if (!isStarted) {
                    // A sync queued before stop() becomes a no-op here.
                    return;
                }

                // Get the canonGeofences and monitored geofences
                final Map<String, ProximityKitGeofenceRegion> canonGeofences = GeofenceManager.this.canonGeofences;
                // This is a private copy because the diff loop removes entries from it. Whatever
                // remains afterwards is exactly the set of stale geofences.
                final Map<String, ProximityKitGeofenceRegion> monitoredGeofences = new HashMap<>(GeofenceManager.this.monitoredGeofences);
                // Example: canonical {A, B'} and monitored {B, C}, where B' has B's id but a
                // different region. The loop queues A and B' to add, and leaves {C} in the copy to
                // remove.
                final List<ProximityKitGeofenceRegion> newGeofencesToAdd = new ArrayList<>();

                // For each canonGeofences, diff it with the monitored geofences
                for (ProximityKitGeofenceRegion canonGeofence : canonGeofences.values()) {
                    // Determine if this geofence is the same as the monitored version
                    if (!canonGeofence.regionEquals(monitoredGeofences.remove(canonGeofence.getRequestId()))) {
                        // For an id that is not monitored, the lookup yields null. The geofence is
                        // queued whenever regionEquals rejects the monitored entry.
                        newGeofencesToAdd.add(canonGeofence);
                    }
                }
                // After this for loop the remaining geofences in monitored lists are old
                // geofences that need to be removed.
                AdapterStatus removeStatus = playAdapter.removeGeofences(monitoredGeofences.values());
                if (removeStatus.isSuccess()) {
                    if (logger.logd()) {
                        logger.logd(TAG,
                                StringResources.geofences_action_remove_success(shortString(monitoredGeofences.values())));
                    }
                    // Only the stale ids are dropped from the shared map, by key. Entries added
                    // concurrently under other ids are kept.
                    for (String requestId : monitoredGeofences.keySet()) {
                        GeofenceManager.this.monitoredGeofences.remove(requestId);
                    }
                } else {
                    Log.e(TAG,
                            StringResources.geofences_action_remove_fail(
                                    playAdapter, removeStatus.getStatusCode(), shortString(monitoredGeofences.values())));
                }

                // The add is attempted even if the removal failed. Stale entries then stay in the
                // monitored map, so a later sync retries removing them.
                AdapterStatus addStatus = playAdapter.addGeofences(appContext, newGeofencesToAdd);
                // On success, every canonical geofence is recorded as monitored, including
                // unchanged ones. Replaced regions overwrite their old entry by id.
                if (addStatus.isSuccess()) {
                    if (logger.logd()) {
                        logger.logd(TAG,
                                StringResources.geofences_action_add_success(shortString(newGeofencesToAdd)));
                    }
                    // Update the monitored geofences.
                    GeofenceManager.this.monitoredGeofences.putAll(canonGeofences);

                } else {
                    Log.e(TAG,
                            StringResources.geofences_action_add_fail(
                                    playAdapter, addStatus.getStatusCode(), shortString(newGeofencesToAdd)));
                }
            }
        };
    }

    @NonNull
    private BroadcastReceiver buildBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            @MainThread
            public void onReceive(Context context, Intent intent) {
                logger.logd(TAG, StringResources.geofence_event_received(intent));
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    Log.e(TAG, "No action set for geofence intent: " + intent);
                    return;
                }

                // The notifier is read once into a local, so a concurrent setNotifier cannot swap
                // it partway through dispatching one intent.
                ProximityKitGeofenceNotifier proximityKitGeofenceNotifier = geofenceNotifier;
                switch (action) {
                    case "com.radiusnetworks.proximity.geofence.GEOFENCE_ENTER": {
                        if (proximityKitGeofenceNotifier == null) {
                            Log.w(TAG, "No PK geofence monitor notifier set. Ignoring monitoring callback");
                            return;
                        }
                        logger.logd(TAG, "Calling notifier: " + proximityKitGeofenceNotifier);
                        // Ids missing from the current canonical map are dropped, for example ids
                        // removed by a later resetGeofences. A null id list yields no callbacks.
                        List<ProximityKitGeofenceRegion> geofences = getGeofences(intent.getStringArrayListExtra("com.radiusnetworks.proximity.geofence.GEOFENCE_IDS"));
                        for (ProximityKitGeofenceRegion geofence : geofences) {
                            if (analyticsLogger != null) {
                                analyticsLogger.didEnterGeofence(geofence);
                            }
                            // Order per geofence: analytics, then the local broadcast, then the
                            // enter callback, then the state callback.
                            sendEnterBroadcast(geofence);
                            proximityKitGeofenceNotifier.didEnterGeofence(geofence);
                            // State 1: inside
                            proximityKitGeofenceNotifier.didDetermineStateForGeofence(1, geofence);
                        }
                        break;
                    }
                    case "com.radiusnetworks.proximity.geofence.GEOFENCE_EXIT": {
                        if (proximityKitGeofenceNotifier == null) {
                            Log.w(TAG, "No PK geofence monitor notifier set. Ignoring monitoring callback");
                            return;
                        }
                        logger.logd(TAG, "Calling notifier: " + proximityKitGeofenceNotifier);
                        List<ProximityKitGeofenceRegion> geofences = getGeofences(intent.getStringArrayListExtra("com.radiusnetworks.proximity.geofence.GEOFENCE_IDS"));
                        for (ProximityKitGeofenceRegion geofence : geofences) {
                            if (analyticsLogger != null) {
                                analyticsLogger.didExitGeofence(geofence);
                            }
                            sendExitBroadcast(geofence);
                            proximityKitGeofenceNotifier.didExitGeofence(geofence);
                            // State 0: outside
                            proximityKitGeofenceNotifier.didDetermineStateForGeofence(0, geofence);
                        }
                        break;
                    }
                    case "com.radiusnetworks.proximity.geofence.GEOFENCE_ERROR": {
                        // A missing status extra reads as Integer.MIN_VALUE. The adapter maps that
                        // to an error string, which reaches the default branch unless it matches a
                        // case.
                        int status = intent.getIntExtra("com.radiusnetworks.proximity.geofence.GEOFENCE_STATUS", Integer.MIN_VALUE);

                        String error = playAdapter.getErrorType(status);

                        switch (error) {

                            // The case where is problem with geofence monitoring from the geofence
                            // intent service
                            case "GEOFENCE_NOT_AVAILABLE":
                                // Make sure no geofences are being monitored.
                                monitoredGeofences.clear();
                                // The monitored map was already emptied above, even without a
                                // notifier. The next sync therefore re-adds every canonical
                                // geofence.
                                if (proximityKitGeofenceNotifier == null) {
                                    return;
                                }

                                // State -1: unknown
                                for (ProximityKitGeofenceRegion geofence : canonGeofences.values()) {
                                    proximityKitGeofenceNotifier.didDetermineStateForGeofence(-1, geofence);
                                }

                                logger.logd(TAG,
                                        "Location services connection lost: monitored geofences cleared.");
                                break;
                            case "GEOFENCE_TOO_MANY_GEOFENCES":
                                Log.e(TAG, "Too many geofences have been registered");
                                break;
                            case "GEOFENCE_TOO_MANY_PENDING_INTENTS":
                                Log.e(TAG, "Too many geofence pending intents have been used");
                                break;
                            default:
                                Log.e(TAG, "Unknown geofence error (code=" + status + "): " + error);
                                break;
                        }
                        break;
                    }
                    default: {
                        // LOCATION_MODE exists only from KITKAT on. On older platforms a mode
                        // change falls through to the unknown-action warning.
                        if (MODE_CHANGED_ACTION.equals(action) && VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
                            try {
                                processLocationServicesMode(context);
                            } catch (Settings.SettingNotFoundException e) {
                                Log.w(TAG, "Unable to find location services setting", e);
                            }
                        } else {
                            Log.w(TAG, "Unknown geofence action: " + action);
                        }
                    }
                }
            }
        };
    }

    /**
     * Processes an Android intent event related to the user changing the device's
     * location services setting between one of the four states (off, sensor only, battery save, high accuracy).
     */
    @RequiresApi(api = VERSION_CODES.KITKAT)
    private void processLocationServicesMode(@NonNull Context context) throws Settings.SettingNotFoundException {
        // This throws SettingNotFoundException if the setting is absent; the receiver catches it
        // and logs a warning.
        int locationServicesMode = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.LOCATION_MODE);

        // Each time the location services mode is not off, re-sync geofences
        if (locationServicesMode != Settings.Secure.LOCATION_MODE_OFF) {
            // Every non-off mode change queues a full sync, even when the mode is unchanged.
            executor.execute(getSyncGeofencesAction());
        }

        // The mode name is built only when debug logging is enabled.
        if (logger.logd()) {
            String modeString;
            switch (locationServicesMode) {
                case Secure.LOCATION_MODE_OFF:
                    modeString = "LOCATION_MODE_OFF";
                    break;
                case Secure.LOCATION_MODE_SENSORS_ONLY:
                    modeString = "LOCATION_MODE_SENSORS_ONLY";
                    break;
                case Secure.LOCATION_MODE_BATTERY_SAVING:
                    modeString = "LOCATION_MODE_BATTERY_SAVING";
                    break;
                case Secure.LOCATION_MODE_HIGH_ACCURACY:
                    modeString = "LOCATION_MODE_HIGH_ACCURACY";
                    break;
                default:
                    modeString = "Unknown mode";
            }

            logger.logd(TAG,
                    "Received location services mode change (mode=" + locationServicesMode + "): " + modeString);
        }
    }

    @NonNull
    private IntentFilter buildBroadcastFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Intents from GeofenceService carry this category. DWELL is accepted by the filter but
        // has no case, so it is logged as an unknown action.
        intentFilter.addCategory("com.radiusnetworks.proximity.geofence.GEOFENCE_SERVICE");
        intentFilter.addAction("com.radiusnetworks.proximity.geofence.GEOFENCE_DWELL");
        intentFilter.addAction("com.radiusnetworks.proximity.geofence.GEOFENCE_ENTER");
        intentFilter.addAction("com.radiusnetworks.proximity.geofence.GEOFENCE_ERROR");
        intentFilter.addAction("com.radiusnetworks.proximity.geofence.GEOFENCE_EXIT");
        return intentFilter;
    }

    private void sendEnterBroadcast(@NonNull ProximityRegion geofence) {
        if (!sendLocalNotifications) {
            return;
        }
        sendLocalBroadcast(RegionEvent.newEnterIntent(geofence));
    }

    private void sendExitBroadcast(@NonNull  ProximityRegion geofence) {
        if (!sendLocalNotifications) {
            return;
        }
        sendLocalBroadcast(RegionEvent.newExitIntent(geofence));
    }

    private void sendLocalBroadcast(@NonNull Intent intent) {
        intent.setPackage(appContext.getPackageName());
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

}
