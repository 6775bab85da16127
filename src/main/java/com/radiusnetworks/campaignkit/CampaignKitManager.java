package com.radiusnetworks.campaignkit;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.annotation.RestrictTo;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.radiusnetworks.campaignkit.tools.MyLifecycleHandler;
import com.radiusnetworks.proximity.ProximityKitBeacon;
import com.radiusnetworks.proximity.ProximityKitBeaconRegion;
import com.radiusnetworks.proximity.ProximityKitGeofenceNotifier;
import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;
import com.radiusnetworks.proximity.ProximityKitManager;
import com.radiusnetworks.proximity.ProximityKitMonitorNotifier;
import com.radiusnetworks.proximity.ProximityKitRangeNotifier;
import com.radiusnetworks.proximity.ProximityKitSyncNotifier;
import com.radiusnetworks.proximity.RegionEvent;
import com.radiusnetworks.proximity.analytics.Analytics;
import com.radiusnetworks.proximity.geofence.GooglePlayServicesException;
import com.radiusnetworks.proximity.model.Kit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.altbeacon.beacon.Beacon;
import org.json.JSONException;

/**
 * The CampaignKitManager exposes an interface for configuring and managing interactions with
 * the campaign kit assigned to your account. This service allows you to sync and receive campaigns
 * from your kit and manage the campaign life cycle.
 *
 * Geofences and other configuration are provided via a ProximityKit Kit ({@link com.radiusnetworks.proximity.model.Kit}).
 */
public class CampaignKitManager implements ProximityKitRangeNotifier, ProximityKitSyncNotifier,
                                           ProximityKitMonitorNotifier, ProximityKitGeofenceNotifier {

    @NonNull
    private CampaignKitNotifier _notifier;
    @NonNull
    private ProximityKitManager _pkManager;
    @NonNull
    @VisibleForTesting
    final ProximityKitDelegate _pkDelegate;
    /**
     * All campaigns this CampaignKitManager has synced. This is keyed by campaign id
     * and updates of this field must be synchronized with a lock
     * to ensure thread safety.
     *
     * Basically we use ConcurrentHashMap because:
     *
     * 1. Access to the "Map" should be efficient
     * 2. the callbacks for campaigns requires access to potentially multiple
     *    existing campaigns. This would require synchronization in regular maps anyway.
     * 3. There is a check-then-act pattern for updating existing campaigns that requires
     *    synchronization
     */
    @GuardedBy("campaignModificationLock")
    @NonNull
    private ConcurrentHashMap<String, Campaign> _campaigns;
    /**
     * Copy-on-write, so iteration and lookups need no lock. Each add or remove copies the backing
     * array.
     */
    @NonNull
    private CopyOnWriteArraySet<Campaign> _triggeredCampaigns = new CopyOnWriteArraySet<>();
    @NonNull
    private final Context _appContext;
    @NonNull
    private final NetworkMonitor _network;
    @NonNull
    private final AppConfig _config;

    /**
     * volatile so an instance published by one thread is fully visible to threads that read it
     * without the lock.
     */
    @Nullable
    private static volatile CampaignKitManager _instance;

    @NonNull
    private static final Object singletonInstanceLock = new Object();

    private static final String TAG = "CampaignKitManager";

    private static final String PROPERTIES_FILE_NAME = "CampaignKit.properties";

    private final Object campaignModificationLock = new Object();

    @NonNull
    private final CampaignKitRepository kitRepo;

    @NonNull
    private final GeofenceMonitor activeGeofences = new GeofenceMonitor();

    @NonNull
    private final GeofenceCampaignTimer geofenceCampaignTimer = new GeofenceCampaignTimer(this);

    /**
     * Written under this instance's monitor and read under singletonInstanceLock by other code, so
     * volatile is what makes those reads current.
     */
    @GuardedBy("this")
    private volatile boolean running = false;


    /**
     * Create a new CampaignKitManager object with properties configured from
     * a CampaignKit.properties file in the classpath
     *
     * @param appContext    the application context this SDK instance will run in.
     * @deprecated Existing code should migrate to using {@link #getInstanceForApplication(Context)}
     * or to any other method that accepts a {@link Configuration} instance.
     * This method will be removed in a future release.
     */
    @Deprecated
    protected CampaignKitManager(Context appContext) {
        this(appContext, configFromProperties());
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    CampaignKitManager(@NonNull Context appContext, @NonNull Configuration config) {
        //to avoid memory leaks, ALWAYS use the application context
        _appContext = appContext.getApplicationContext();
        // These fields must be set before setupProximityKitManager, which reads _config.pkConfig
        // and registers _pkDelegate as every ProximityKit notifier.
        this._campaigns = new ConcurrentHashMap<>();
        this._config = new AppConfig(_appContext, config);
        this._notifier = NULL_NOTIFIER;
        this._pkDelegate = new ProximityKitDelegate();
        kitRepo = CampaignKitRepository.getInstance(_appContext);
        // Activity lifecycle callbacks only exist from API 14. The cast assumes the application
        // context is the Application object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				    ((Application) _appContext).registerActivityLifecycleCallbacks(new MyLifecycleHandler());
		    }
        setupProximityKitManager();

        _network = new NetworkMonitor(_appContext, _config.props);
        // The stored state is loaded last, after every field of this instance has been assigned.
        kitRepo.load(this);
    }

    /**
     * Returns the shared CampaignKitManager instance, creating it from the
     * CampaignKit.properties file in the classpath if none exists yet.
     */
    @Deprecated
    @NonNull
    public static CampaignKitManager getInstanceForApplication(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        // Double-checked locking. The volatile field is read once into a local variable, and the
        // lock is taken only while no instance exists. The second read inside the lock keeps two
        // threads from both building an instance.
        CampaignKitManager res = _instance;
        if (res == null) {
            synchronized (singletonInstanceLock) {
                // Do the inner check just in case some other thread initialized
                // the instance field while we were blocked from entering the
                // synchronized block
                res = _instance;
                if (res == null) {
                    res = new CampaignKitManager(context);
                    _instance = res;
                }
            }
        }

        return res;
    }

    /**
     * Get a CampaignKitManager instance, using the passed in Configuration and applicationContext
     * @param applicationContext The application context to bind to
     * @param config     The campaign kit config to use
     * @return A new instance of the CampaignKitManager.
     */
    @NonNull
    public static CampaignKitManager getInstance(@NonNull Context applicationContext,
            @NonNull Configuration config) {
        if (applicationContext == null) {
            throw new NullPointerException("appContext cannot be null");
        }

        if (config == null) {
            throw new NullPointerException("config cannot be null");
        }

        final CampaignKitManager manager;

        synchronized (singletonInstanceLock) {
            if (_instance != null) {
                android.util.Log.w(TAG, "An instance of `CampaignKitManager` has already been "
                                        + "initialized.\n"
                                        + "Running multiple instances together is currently not "
                                        + "supported and will result in unexpected behavior. This "
                                        + "will replace the previously configured instance.");
                // A stopped singleton may be replaced, but a running one must be stopped first.
                // running is volatile so it can be read here without that instance's monitor.
                if (_instance.running) {
                    throw new IllegalStateException("An instance of `ProximityKitManager` is "
                                                    + "already running. Stop all instances before "
                                                    + "configuring a new one.");
                }
            }

            manager = new CampaignKitManager(applicationContext, config);
            _instance = manager;
        }
        return manager;
    }

    /**
     * <p/>
     * WARNING: This is a temporary method to service BC, and will be removed in a future release
     * </p>
     *
     * @return the current instance of CampaignKitManager
     * @deprecated To get a specific instance use {@link #getInstanceForApplication(android.content.Context)} instead.
     * This method will be removed in a future release.
     */
    @Deprecated
    @Nullable
    @VisibleForTesting
    protected static CampaignKitManager getInstance() {
        return _instance;
    }

    /**
     * Stops the current instance, if any, and clears the singleton reference.
     */
    @Deprecated
    @RestrictTo(RestrictTo.Scope.TESTS)
    @VisibleForTesting
    static void clearSingletonInstance() {
        CampaignKitManager manager = _instance;
        if (manager != null) {
            // The current instance is stopped outside the lock before the reference is cleared.
            manager.stop();
        }
        synchronized (singletonInstanceLock) {
            _instance = null;
        }
    }

    @Deprecated
    @NonNull
    private static Configuration configFromProperties() {
        final Properties props = new Properties();

        // The properties file is looked up at the root of the classpath through the class loader.
        InputStream propsPath = CampaignKitManager.class.getClassLoader()
                                                        .getResourceAsStream(PROPERTIES_FILE_NAME);
        if (propsPath == null) {
            throw new IllegalStateException(
                    "Missing CampaignKit.properties file. " +
                    "Please download a new configuration file from Radius Networks. " +
                    "If using Android Studio, copy this CampaignKit.properties file to the " +
                    "app/src/main/resources directory of your project. " +
                    "If using Eclipse, copy the CampaignKit.properties file into the src folder " +
                    "of your project."
            );
        }

        try {
            props.load(propsPath);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load CampaignKit.properties", e);
        } finally {
            try {
                propsPath.close();
            } catch (IOException ignored) {
                // nothing more can be done if closing fails
            }
        }

        return new Configuration(props);
    }

////////////////////////////////////////
    // Started Deprecated ProximityKitDelegate Methods
    // These methods are only still public for backwards compatibility. Application
    // developers should not call these methods. Instead, CampaignKitManager Delegate
    // Methods should be utilized.
    ///////////////////////////////////////

    /**
     * It is important to note that it should only be called when monitoring and sending of callbacks
     * for geofences has been enabled via the {@link #enableGeofences()} method.
     */
    @Override
    @Deprecated
    public void didEnterGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
        Log.w(TAG, "Calling deprecated method: didEnterGeofence");
        if (geofence == null) {
            throw new NullPointerException("geofence cannot be null.");
        }
        _pkDelegate.didEnterGeofence(geofence);
    }

    /**
     * It is important to note that it should only be called when monitoring and sending of callbacks
     * for geofences has been enabled via the {@link #enableGeofences()} method.
     */
    @Override
    @Deprecated
    public void didExitGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
        Log.w(TAG, "Calling deprecated method: didExitGeofence");
        if (geofence == null) {
            throw new NullPointerException("geofence cannot be null.");
        }
        _pkDelegate.didExitGeofence(geofence);
    }

    /**
     * It is important to note that it should only be called when monitoring and sending of callbacks
     * for geofences has been enabled via the {@link #enableGeofences()} method.
     */
    @Override
    @Deprecated
    public void didDetermineStateForGeofence(@RegionEvent.RegionState int i, @NonNull ProximityKitGeofenceRegion geofence) {
        Log.w(TAG, "Calling deprecated method: didDetermineStateForGeofence");
        if (geofence == null) {
            throw new NullPointerException("geofence cannot be null.");
        }
        _pkDelegate.didDetermineStateForGeofence(i, geofence);
    }

    @Override
    @Deprecated
    public void didEnterRegion(@NonNull ProximityKitBeaconRegion region) {
        Log.w(TAG, "Calling deprecated method: didEnterRegion");
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }
        _pkDelegate.didEnterRegion(region);
    }

    @Override
    @Deprecated
    public void didExitRegion(@NonNull ProximityKitBeaconRegion region) {
        Log.w(TAG, "Calling deprecated method: didExitRegion");
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }
        _pkDelegate.didExitRegion(region);
    }

    @Override
    @Deprecated
    public void didDetermineStateForRegion(@RegionEvent.RegionState int i, @NonNull ProximityKitBeaconRegion region) {
        Log.w(TAG, "Calling deprecated method: didDetermineStateForRegion");
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }
        _pkDelegate.didDetermineStateForRegion(i, region);
    }

    @Override
    @Deprecated
    public void didRangeBeaconsInRegion(@NonNull Collection<ProximityKitBeacon> beacons,
            @NonNull ProximityKitBeaconRegion region) {
        Log.w(TAG, "Calling deprecated method: didRangeBeaconsInRegion");
        if (beacons == null) {
            throw new NullPointerException("beacons cannot be null");
        }
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }
        _pkDelegate.didRangeBeaconsInRegion(beacons, region);
    }

    @Override
    @Deprecated
    public void didSync() {
        Log.w(TAG, "Calling deprecated method: didSync");
        _pkDelegate.didSync();
    }

    @Override
    @Deprecated
    public void didFailSync(@NonNull Exception cause) {
        Log.w(TAG, "Calling deprecated method: didFailSync");
        if (cause == null) {
            throw new NullPointerException("cause cannot be null");
        }
        _pkDelegate.didFailSync(cause);
    }
    ////////////////////////////////////////
    // Finished Deprecated ProximityKitDelegate Methods
    ///////////////////////////////////////

    /**
     * Disable geofence monitoring for this application to conserve resources on the device.
     * <p/>
     * If you want to use geofence monitoring with this application, call the
     * {@link #enableGeofences()} method.
     */
    @TargetApi(9)
    public void disableGeofences() {
        // Active geofences are cleared, so the campaign timer has nothing to trigger until new
        // geofence events arrive.
        _pkManager.disableGeofences();
        activeGeofences.clear();
    }

    /**
     * Setup geofence monitoring on the device, based on geofences configured in your app's Kit.
     * <p/>
     * This method requires the {@link android.Manifest.permission#ACCESS_FINE_LOCATION}
     * permission to be declared in your app's AndroidManifest.xml file.
     *
     * @throws GooglePlayServicesException if geofence monitoring could not be enabled
     */
    @TargetApi(9)
    @RequiresPermission(value = "android.permission.ACCESS_FINE_LOCATION")
    public void enableGeofences() throws GooglePlayServicesException {
        _pkManager.enableGeofences();
    }

    /**
     * Get all the campaigns found by the campaign monitor.
     *
     * @return A collection of all the campaigns that have been triggered
     */
    @Deprecated
    @NonNull
    public ArrayList<Campaign> getAllCampaigns() {
        return getFoundCampaigns();
    }

    /**
     * Get a campaign if it has already been triggered
     *
     * @param campaignId The campaign id to lookup
     * @return The requested campaign object or null if the requested campaign has not been triggered
     */
    @Nullable
    public Campaign getCampaign(@NonNull String campaignId) {
        if (campaignId == null) {
            throw new NullPointerException("id cannot be null");
        }
        final Campaign c = _campaigns.get(campaignId);
        // A campaign that has been synced but not triggered yields null, the same as an unknown
        // id.
        if (!_triggeredCampaigns.contains(c)) {
            return null;
        }
        return c;
    }

    /**
     * Get a campaign if it has already been triggered.
     *
     * The integer id is converted to its String form for the lookup.
     *
     * If you have a String id for the campaign, use {@link #getCampaign(String)}.
     *
     * @param campaignId The campaign id to lookup
     * @return The requested campaign object or null if the requested campaign has not been triggered
     */
    @Nullable
    public Campaign getCampaign(int campaignId) {
        return getCampaign(String.valueOf(campaignId));
    }

    /**
     * Get an array of all campaigns that the CampaignKitManager has detected
     *
     * @return A collection of all found campaigns. A {@link java.util.ArrayList<Campaign>} object.
     */
    @NonNull
    public ArrayList<Campaign> getFoundCampaigns() {
        // Returns a copy, so callers can change the list without touching the triggered set.
        return new ArrayList<>(_triggeredCampaigns);
    }

    /**
     * Get an array of all active campaigns.
     *
     * Active campaigns are campaigns that have been synced from
     * your account. A campaign will only be detected
     * where it is active.
     *
     * @return  a collection of all active campaigns. A {@link java.util.ArrayList<Campaign>} object.
     * @see com.radiusnetworks.campaignkit.Campaign for information about what it means for a
     * campaign to be active.
     */
    @NonNull
    public ArrayList<Campaign> getActiveCampaigns() {
        // A snapshot of every synced campaign, including ones not yet triggered.
        return new ArrayList<>(_campaigns.values());
    }

    /**
     * Set a campaign as fulfilled. A good place to call this is in the {@link com.radiusnetworks.campaignkit.CampaignKitNotifier#didDetectPlace(Place, com.radiusnetworks.campaignkit.CampaignKitNotifier.CKEventType)} callback.
     *
     * This is typically where a user has completed the campaign. For example, if the user
     * has redeemed a coupon for viewing the sales information for a product, they
     * have fulfilled the campaign that triggered the suggestion to check the product.
     *
     * We recommend you inspect the Place provided in the
     * {@link com.radiusnetworks.campaignkit.CampaignKitNotifier#didDetectPlace(com.radiusnetworks.campaignkit.Place, com.radiusnetworks.campaignkit.CampaignKitNotifier.CKEventType)}
     * callback to confirm the customer has reached an expected redemption location before
     * marking the campaign as fulfilled.
     *
     * @param c     The campaign that has been fulfilled
     * @param p     The place where the campaign was fulfilled or null if it wasn't located at a place
     * @return boolean         Whether this operation was performed.
     *                         Compare this value with {@link Campaign#isFulfilled()} for expected results.
     * @see #setCampaignViewed(Campaign)
     */
    public boolean setCampaignFulfilled(@NonNull Campaign c, @Nullable Place p) {
        if (c == null) {
            throw new NullPointerException("campaign cannot be null.");
        }
        // an assumption here is that the campaign has been viewed.
        // meaning  `if  #is_viewed?` returns `true`
        if (!c.isFound() || c.getViewCount() <= 0 || c.isFulfilled()) {
            return false;
        } else {
            return doRecordAnalytics(CampaignKitNotifier.CKAnalyticsType.fulfilled, c, p);
        }
    }

    /**
     * Set a campaign as viewed. A good place to call this is in the
     * {@link com.radiusnetworks.campaignkit.CampaignKitNotifier#didFindCampaign(com.radiusnetworks.campaignkit.Campaign)} callback.
     *
     * This is typically where when a user has seen a campaign-based message, like a coupon.
     * For example, if the user appears at a test site and sees a coupon for some blood work,
     * they have viewed a campaign.
     *
     * @param c     The campaign that has been seen.
     * @return  boolean A boolean to confirm that the result was successful
     */
    public boolean setCampaignViewed(@NonNull Campaign c) {
        if (c == null) {
            throw new NullPointerException("campaign cannot be null");
        }
        // Only a found campaign that has not been viewed yet records a view. The place used is
        // where it was found.
        if (!c.isFound() || c.isViewed()) {
            return false;
        } else {
            return doRecordAnalytics(CampaignKitNotifier.CKAnalyticsType.viewed, c, c.foundAt());
        }
    }

    /**
     * This function is used to remove a campaign from the list of locally found campaigns. This
     * does not change how the campaigns are monitored by the Campaign monitor.
     *
     * Use this method for removing campaigns only on client devices. To remove the campaign, or
     * mark a coupon as redeemed, sold out or invalid, use the web interface to modify or expire campaigns.
     *
     * @param c The campaign to be removed. This must be a campaign previously detected.
     * @throws NullPointerException if the campaign is null
     * @see #getCampaign(String)
     */
    public void removeCampaign(@NonNull Campaign c) {
        if (c == null) {
            throw new NullPointerException("campaign cannot be null.");
        }
        // The campaign leaves only the triggered set and stays in the synced map. The change is
        // saved at once.
        _triggeredCampaigns.remove(c);
        kitRepo.save(this);
    }

    /**
     * Remove a campaign from the list of locally found campaigns.
     *
     * You can remove a campaign that has expired or if a user has any
     * other context to indicate that they should not continue to
     * see the campaign.
     *
     * This method only applies to campaigns that have been detected
     * on the device, as returned by {@link #getFoundCampaigns()}.
     *
     * @param campaignId The campaign identifier
     * @see #getFoundCampaigns()
     */
    public void removeCampaign(@NonNull String campaignId) {
        if (campaignId == null) {
            throw new NullPointerException("id cannot be null.");
        }
        Campaign campaign = _campaigns.get(campaignId);
        // An unknown id is ignored without error.
        if (campaign == null) {
            return;
        }
        removeCampaign(campaign);
    }

    /**
     * Set any arbitrary third party identifier on the device. The identifier is handed
     * to the ProximityKit manager.
     *
     * @param partnerIdentifier an arbitrary string
     * @deprecated This may be removed in a future release.
     */
    @Deprecated
    public void setPartnerIdentifier(@Nullable String partnerIdentifier) {
        _pkManager.setPartnerIdentifier(partnerIdentifier);
    }

    /**
     * Clear any third party identifier that may have been stored on the device previously.
     *
     * @deprecated This may be removed in a future release.
     */
    @Deprecated
    public void clearPartnerIdentifier() {
        _pkManager.clearPartnerIdentifier();
    }


    /**
     * Records the found analytic event and notifies the notifier.
     */
    private void callDidFindCampaign(@NonNull Campaign c, @NonNull Place p) {
        setCampaignFound(c, p);
        _notifier.didFindCampaign(c);
    }

    @Deprecated
    @NonNull
    @VisibleForTesting
    protected String getAnalyticsURL() {
        return _config.props.getAnalyticsURL();
    }

    @Deprecated
    @NonNull
    @VisibleForTesting
    protected String getAuthToken() {
        return _config.props.getProximityKitApiToken();
    }

    /**
     * <p/>
     * WARNING: This is a temporary method to service BC, and will be removed in a future release
     * </p>
     *
     * Returns a copy of all synced campaigns in a map keyed on the Campaign id.
     *
     * @return all synced campaigns in a map keyed on the Campaign id
     * @see #getCampaign(String)
     * @deprecated this is a temporary method that allows testing and will be removed in a future release
     */
    @Deprecated
    @VisibleForTesting
    @NonNull
    protected HashMap<String, Campaign> getCampaignMap() {
        return new HashMap<>(_campaigns);
    }

    /**
     * <p/>
     * WARNING: This is a temporary method to service BC, and will be removed in a future release
     * </p>
     * set campaign map. Do not use or call this method unless absoultely required. It will not do
     * any validation when updating the campaign map
     * @deprecated this is a temporary method and will be removed in a future release. If you want to change
     *             or update a campaign use {@link #getCampaign(String)} to get the campaign then call one of its update
     *             methods.
     */
    @Deprecated
    protected void setCampaignMap(Map<String, Campaign> newMap) {
        // A null map is ignored. The map is replaced under the modification lock, the same lock
        // that guards updates and pruning.
        if (null != newMap) {
            synchronized (campaignModificationLock) {
                this._campaigns = new ConcurrentHashMap<>(newMap);
            }
        }
    }

    /**
     * Internal method for unit test compatibility.
     * Overwrites the set of triggered campaigns.
     */
    @Deprecated
    protected void setTriggeredCampaigns(Collection<Campaign> campaigns) {
        if (null != campaigns) {
            // A null collection is ignored, and the given collection is copied into a new set.
            this._triggeredCampaigns = new CopyOnWriteArraySet<>(campaigns);
        }
    }

    /**
     * Prunes the campaign list of any expired campaigns
     * @return any campaigns that were removed from the list
     */
    @Deprecated
    @NonNull
    protected ArrayList<Campaign> pruneAndReturnExpiredCampaigns() {
        boolean dataRemovedFromCampaignsList = false;
        ArrayList<Campaign> removedCampaigns = new ArrayList<>();
        synchronized (campaignModificationLock) {
            // ConcurrentHashMap iterators tolerate removal during iteration and never throw
            // ConcurrentModificationException. Each expired campaign is dropped from both the
            // synced map and the triggered set.
            for (final Campaign c : _campaigns.values()) {
                if (c.isExpired()) {
                    _campaigns.remove(c.getId());
                    _triggeredCampaigns.remove(c);
                    dataRemovedFromCampaignsList = true;
                    removedCampaigns.add(c);
                }
            }
        }

        // The geofence timer is rescheduled only when the campaign list actually shrank.
        if (dataRemovedFromCampaignsList) {
            // something was removed, update the geofence timer
            updateGeofenceSchedule();
        }
        return removedCampaigns;
    }

    /**
     * Passing null restores the no-op notifier instead of storing null.
     */
    public void setNotifier(@Nullable CampaignKitNotifier newNotifier) {
        this._notifier =
                (newNotifier != null) ?
                newNotifier :
                NULL_NOTIFIER;

    }

    /**
     * @param syncInterval Minimum amount of time in milliseconds between two consecutive syncs.
     */
    public void setSyncInterval(long syncInterval) {
        _pkManager.setSyncInterval(syncInterval);
    }

    /**
     * Start the CampaignKitManager monitoring. This should be called in the onCreate method of an
     * activity, or in onStartCommand of a long-running service.
     */
    public synchronized void start() {
        // Lock order is this instance's monitor, then singletonInstanceLock. getInstance takes
        // only singletonInstanceLock and reads the volatile running flag, so the two paths never
        // wait on each other in reverse order.
        if (running) {
            // nothing to do
            return;
        }

        synchronized (singletonInstanceLock) {
            // Only one instance may run at a time. A stopped or never-started singleton is
            // replaced by this one, and starting makes this the instance returned by
            // getInstanceForApplication.
            if (_instance != null && _instance.running) {
                throw new IllegalStateException("A manger instance is already running. Stop the "
                                                + "running instance before starting another one.");
            } else {
                _instance = this;
                running = true;
            }
        }

        // Stored campaigns are loaded before ProximityKit starts, so callbacks triggered by
        // start() see the restored campaigns.
        kitRepo.load(this);
        _pkManager.start();
    }

    /**
     * Stop the CampaignKitManager. This should be called in the
     * onDestroy method of an activity, or any other time this app should no longer be monitoring
     * campaigns.
     */
   public synchronized void stop() {
        // shutdown any active processes
        geofenceCampaignTimer.stop();
        // Timer and ProximityKit are asked to stop before saving, so the saved state is taken once
        // monitoring has been told to halt.
        _pkManager.stop();

       // Only a running instance saves, so stopping an idle instance cannot overwrite stored data
       // with an empty state.
       if (running) {
           // only want do save if there was something running
           kitRepo.save(this);
       }

        // clean up any other resources
        activeGeofences.clear();

        // and finally, mark this instance as stopped so another one may be started
        running = false;
    }

    /**
     * Saves the local data and, when connected to an allowed network, asks the
     * ProximityKit manager to sync.
     */
    public void sync() {
        kitRepo.save(this);
		    // Local state is saved before the network check, so it persists even when no sync is
		    // attempted.
		    if (_network.isOffline()) {
			    Log.i(TAG, "Unable to sync as we are not connected to an allowed network");
          return;
        }

        _pkManager.sync();
    }

    /**
     * A newly found campaign should be recorded with an analytic event.
     * This should be its own finer grained transaction then when it is marked
     * as viewed, or performed.
     */
    private boolean setCampaignFound(@NonNull Campaign c, @NonNull Place p) {
        return doRecordAnalytics(CampaignKitNotifier.CKAnalyticsType.found, c, p);
    }

    /**
     * marks the campaign and records an analytic event on the server
     */
    private boolean doRecordAnalytics(@NonNull CampaignKitNotifier.CKAnalyticsType eventType,
            @NonNull Campaign c, @Nullable Place p) {
        if (c == null) {
            throw new NullPointerException("c cannot be null.");
        }

        if (eventType == null) {
            throw new NullPointerException("type cannot be null.");
        }

        Log.d(TAG, "recording analytics. " + eventType + " campaign = " + c.toString());
        final AnalyticsEvent e;
        // The kit id from the properties must parse as an int, otherwise Integer.valueOf throws
        // NumberFormatException before anything is recorded.
        final int kitId = Integer.valueOf(_config.props.getKitId());
        // Without a place, the event carries only the kit and campaign ids.
        if (p == null) {
            e = new AnalyticsEvent(kitId, eventType, c.getIdAsInt());
            c.saveAnalyticRecord(eventType);
        } else {
            e = new AnalyticsEvent(kitId, eventType, c.getIdAsInt(), p.getIdAsInt());
            c.saveAnalyticRecord(eventType, p);
        }
        // The record is saved on the campaign and persisted before the JSON is built. A JSON
        // failure returns false, but the saved record stays.
        kitRepo.save(this);

        final Analytics analytics = Analytics.getInstanceForApplication(_appContext);
        //log to ProximityKit
        try {
            analytics.getAnalyticsLogger().didTriggerAnalyticsEvent("campaign_kit_events",
                    e.toJSONString());
            return true;
        } catch (JSONException e2) {
            Log.e(TAG, "Error generating analytic event JSON: " + e, e2);
            return false;
        }
    }

    /**
     * Checks if the trigger distance is within the campaign's trigger distance for campaigns that have a set trigger distance
     * @param campaign   The campaign that is being triggered.
     * @param beacon    The beacon that the devices is ranging
     * @return true if the beacon is within trigger distance of the campaign
     */
    private boolean isWithinTriggerDistance(@NonNull Campaign campaign,
                                            @NonNull Beacon beacon) {
        Double triggerDistance = campaign.getTriggerDistance();
        final double d = beacon.getDistance();
        // A null trigger distance means any distance triggers. Otherwise the limit is inclusive:
        // with a limit of 2.0, a beacon at 1.5 or 2.0 triggers and one at 2.5 does not.
        return (null == triggerDistance || d <= triggerDistance);
    }

    private void setupProximityKitManager() {
        _pkManager = ProximityKitManager.getInstance(_appContext, _config.pkConfig);

        _pkManager.setProximityKitRangeNotifier(_pkDelegate);
        _pkManager.setProximityKitSyncNotifier(_pkDelegate);
        _pkManager.setProximityKitMonitorNotifier(_pkDelegate);
        _pkManager.setProximityKitGeofenceNotifier(_pkDelegate);
    }

    /**
     * @return An Exception is returned if any problems occurred during the Sync operation.
     *         null indicates the operation was successful
     */
    @Nullable
    private Exception syncKit() {
        // Sync failures are returned, not thrown, so didSync still prunes, saves, notifies and
        // triggers geofence campaigns when the server call fails.
        CampaignKitSdk cks = new CampaignKitSdk(_config, _network);
        final Collection<Campaign> remoteCampaigns;

        try {
            remoteCampaigns = cks.getCampaigns();
        } catch (CampaignKitSdk.KitNotFound kitNotFound) {
            return kitNotFound;
        } catch (CampaignKitSdk.UnprocessableResponseEntity unprocessableResponseEntity) {
            return unprocessableResponseEntity;
        } catch (IOException ioException) {
            return ioException;
        }

        // A null remote list leaves the stored campaigns alone, and none of them is marked
        // expired.
        if (null != remoteCampaigns) {
            updateCampaigns(remoteCampaigns);
        }

        return null;
    }

    /**
     * Adds or replaces the list of campaigns that were found with their respective ids
     * @param remoteCampaigns Collection of campaigns to update the list with
     */
    private void updateCampaigns(@NonNull Collection<Campaign> remoteCampaigns) {
        synchronized (campaignModificationLock) {
            // mark any existing campaigns as expired
            // this ensures that any removed campaigns are also marked
            // as a watch-dog to verify our syncing protocol is working correctly
            for (final Campaign c : _campaigns.values()) {
                c.setExpired();
            }

            for (final Campaign remoteCampaign : remoteCampaigns) {
                final String newCampaignId = remoteCampaign.getId();
                final Campaign localCampaign = _campaigns.get(newCampaignId);
                Log.d(TAG, "didSync. newCampaignId = " + newCampaignId);
                if (null == localCampaign) {
                    //didn't find the campaignId - this is a new campaign
                    _campaigns.put(newCampaignId, remoteCampaign);
                } else {
                    //we found the ID in the map, need to override
                    localCampaign.updateCampaign(remoteCampaign);
                    // The existing object is updated in place and put back instead of being
                    // swapped for the remote copy. The same instance may also be held in the
                    // triggered set, and that set looks entries up by the object.
                    _campaigns.put(newCampaignId, localCampaign);
                }
            }
        }

        // update the geofence scheduler
        updateGeofenceSchedule();
    }

    private void triggerCampaigns(@NonNull ProximityKitGeofenceRegion region) {
        final Place place = Place.placeFromGeofenceRegion(region);
        triggerCampaigns(region, place);
    }

    /**
     * Private method to trigger a campaign for a provided region
     *
     * @param region geofence region to trigger campaigns for
     */
    private void triggerCampaigns(@NonNull ProximityKitGeofenceRegion region, @Nullable Place place) {
        // Without a place nothing can be recorded, so no campaign is triggered.
        if (place == null) {
            return;
        }

        for (final Campaign c : _campaigns.values()) {

            // Campaigns that are not active are skipped for both detection and redemption.
            if (!c.isActive()) {
                continue;
            }

            // Detection marks the campaign, adds it to the triggered set, and records a found
            // event with the geofence place before notifying.
            if (c.canDetect() && c.isConnectedToRegion(region)) {
                //and set the campaign detected state to true
                c.detect();
                //and add the triggered campaign to the set of triggered campaigns
                _triggeredCampaigns.add(c);
                //call that we found the campaign
                callDidFindCampaign(c, place);
            }
            //checking for redemption place is left
            //outside c.can_detect? in case we want to treat
            //the redemption location as something else
            //in future versions.
            if (c.checkIsConnectedToRedemptionPlace(region)) {
                setCampaignFulfilled(c, place);
            }
        }
    }

    void triggerActiveGeofenceCampaigns() {
        // Pruning first keeps expired campaigns from being triggered for the geofences still held
        // as active.
        pruneAndReturnExpiredCampaigns();
        // Triggers a campaigns (as necessary) for each geofence that we are currently active in
        for (ProximityKitGeofenceRegion region : activeGeofences) {
            triggerCampaigns(region);
        }
    }

    private void updateGeofenceSchedule() {
        // With no active geofence there is nothing to trigger, so the timer is stopped rather than
        // scheduled.
        if (activeGeofences.isEmpty()) {
            geofenceCampaignTimer.stop();
        } else {
            geofenceCampaignTimer.schedule(_campaigns.values());
        }
    }

    @VisibleForTesting
    class ProximityKitDelegate
            implements ProximityKitRangeNotifier,
                       ProximityKitSyncNotifier,
                       ProximityKitMonitorNotifier,
                       ProximityKitGeofenceNotifier {

        /**
         * It is important to note that it should only be called when monitoring and sending of callbacks
         * for geofences has been enabled via the {@link #enableGeofences()} method.
         */
        @Override
        public void didEnterGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
            Log.d(TAG, "didEnterGeofence. " + geofence.getRequestId());
            // Expired campaigns are pruned before the new geofence triggers anything.
            pruneAndReturnExpiredCampaigns();
            // The geofence counts as active even when no Place can be built from it. In that case
            // the notifier and campaign triggering are skipped.
            activeGeofences.add(geofence);
            final Place place = Place.placeFromGeofenceRegion(geofence);
            if (place == null) {
                return;
            }

            _notifier.didDetectPlace(place, CampaignKitNotifier.CKEventType.CKEventDidEnterRegion);
            triggerCampaigns(geofence, place);
        }

        /**
         * It is important to note that it should only be called when monitoring and sending of callbacks
         * for geofences has been enabled via the {@link #enableGeofences()} method.
         */
        @Override
        public void didExitGeofence(@NonNull ProximityKitGeofenceRegion geofence) {
            Log.d(TAG, "didExitGeofence. " + geofence.getRequestId());
            final Place place = Place.placeFromGeofenceRegion(geofence);
            if (place == null) {
                return;
            }

            _notifier.didDetectPlace(place, CampaignKitNotifier.CKEventType.CKEventDidExitRegion);
            activeGeofences.remove(geofence);
        }

        /**
         * It is important to note that it should only be called when monitoring and sending of callbacks
         * for geofences has been enabled via the {@link #enableGeofences()} method.
         */
        @Override
        public void didDetermineStateForGeofence(@RegionEvent.RegionState int state,
                                                 @NonNull ProximityKitGeofenceRegion geofence) {
            Log.d(TAG, "didDetermineStateForGeofence. " + geofence.getRequestId());
            final Place place = Place.placeFromGeofenceRegion(geofence);
            if (place == null) {
                return;
            }

            final CampaignKitNotifier.CKEventType eventType;
            // 1 is inside and 0 is outside. -1 falls through to unknown after dropping the
            // geofence. Any other value is reported as unknown but leaves the active set
            // unchanged.
            switch (state) {
                case 1: // inside
                    eventType = CampaignKitNotifier.CKEventType.CKEventDidDetectStateInside;
                    activeGeofences.add(geofence);
                    break;
                case 0: // outside
                    eventType = CampaignKitNotifier.CKEventType.CKEventDidDetectStateOutside;
                    activeGeofences.remove(geofence);
                    break;
                case -1: // unknown
                    // if we are not in a known state, we shouldn't have the geofence in our active geofences
                    activeGeofences.remove(geofence);
                    // falls through
                default:
                    eventType = CampaignKitNotifier.CKEventType.CKEventDidDetectStateUnknown;
                    break;
            }
            // Any state change reschedules the campaign timer, which stops it once no geofence is
            // active.
            updateGeofenceSchedule();

            _notifier.didDetectPlace(place, eventType);
        }

        @Override
        public void didEnterRegion(@NonNull ProximityKitBeaconRegion region) {
            final Place place = Place.placeFromBeaconRegion(region);
            if (place == null) {
                return;
            }

            _notifier.didDetectPlace(place, CampaignKitNotifier.CKEventType.CKEventDidEnterRegion);
        }


        @Override
        public void didExitRegion(@NonNull ProximityKitBeaconRegion region) {
            final Place place = Place.placeFromBeaconRegion(region);
            if (place == null) {
                return;
            }

            _notifier.didDetectPlace(place, CampaignKitNotifier.CKEventType.CKEventDidExitRegion);
        }

        @Override
        public void didDetermineStateForRegion(@RegionEvent.RegionState int state,
                                               @NonNull ProximityKitBeaconRegion region) {
            final Place place = Place.placeFromBeaconRegion(region);
            if (place == null) {
                return;
            }

            final CampaignKitNotifier.CKEventType eventType;
            // Every state other than 1, including unknown, is reported to the notifier as outside.
            if (state == 1) { // inside
                eventType = CampaignKitNotifier.CKEventType.CKEventDidDetectStateInside;
            } else {
                eventType = CampaignKitNotifier.CKEventType.CKEventDidDetectStateOutside;
            }

            _notifier.didDetectPlace(place, eventType);
        }


        /**
         * New data has been detected for the list of beacons.
         * <p/>
         * This method will check the returned collection of beacons to see if they match the
         * campaigns that may have been detected.
         * <p/>
         * Additionally the campaign monitor will fire callbacks for the following:
         * <ul>
         *     <li> If a beacon is seen that is associated to a campaign.
         *     </li>
         *     <li> When a user reaches the location of interest for the campaign
         *     </li>
         * </ul>
         *
         * @param beacons array of {@link com.radiusnetworks.proximity.ProximityKitBeacon} objects
         */
        @Override
        public void didRangeBeaconsInRegion(@NonNull Collection<ProximityKitBeacon> beacons,
                                            @NonNull ProximityKitBeaconRegion region) {
            // Expired campaigns are pruned before matching, so they are never detected from this
            // range.
            pruneAndReturnExpiredCampaigns();
            // Places are keyed by their string form, so several beacons that map to the same place
            // produce one didDetectPlace. For example, three beacons giving equal strings yield
            // one callback. HashMap gives no ordering of these callbacks.
            Map<String, Place> processedPlaces = new HashMap<>();
            for (final ProximityKitBeacon beaconData : beacons) {
                final Place place = Place.placeFromBeacon(beaconData);
                if (place == null) {
                    // place doesn't have enough data to be valid
                    continue; // we cannot process this beacon.
                }

                processedPlaces.put(place.toString(), place);

                // place is valid, check campaigns
                for (final Campaign c : _campaigns.values()) {
                    if (!c.isActive()) {
                        continue;
                    }

                    // A campaign is found only if it can still be detected, is tied to this
                    // beacon, and the beacon is within its trigger distance.
                    if (c.canDetect() &&
                            ((c.isConnectedToBeacon(beaconData) &&
                              isWithinTriggerDistance(c, beaconData)))) {
                        //and set the campaign detected state to true
                        c.detect();
                        //and add the triggered campaign to the set of triggered campaigns
                        _triggeredCampaigns.add(c);
                        //call that we found the campaign
                        callDidFindCampaign(c, place);
                    } else {
                        // This debug line evaluates every check again for each non-matching
                        // campaign and beacon pair.
                        Log.d(TAG, "(c.isActive() =" + c.isActive() + ". c.canDetect() =" + c.canDetect() + ". c.isConnectedToBeacon(beaconData) =" + c.isConnectedToBeacon(beaconData) + ". isWithinTriggerDistance(c,beacon) =" + isWithinTriggerDistance(c, beaconData) + ". distance =" + beaconData.getDistance());
                    }

                    //checking for redemption place is left
                    //outside c.can_detect? in case we want to treat
                    //the redemption location as something else
                    //in future versions.
                    if (c.checkIsConnectedToRedemptionPlace(beaconData)) {
                        // The redemption check runs whether or not the campaign was detected.
                        // setCampaignFulfilled still requires the campaign to be found and viewed.
                        setCampaignFulfilled(c, place);
                    }
                }
            }

            // Place callbacks are sent only after every beacon has been matched against the
            // campaigns.
            for (Place place : processedPlaces.values()) {
                _notifier.didDetectPlace(place, CampaignKitNotifier.CKEventType.CKEventDidRangeBeacons);
            }
        }

        /**
         * This callback will be invoked when a sync is completed.
         */
        @Override
        public void didSync() {
            // The order matters. Geofences are replaced from the kit before the campaign sync, and
            // triggerActiveGeofenceCampaigns runs last so it sees both the new geofences and the
            // pruned campaigns. The notifier hears about the sync before any campaign found by
            // that triggering.
            kitRepo.save(CampaignKitManager.this);
            Utils.clearParsePlaceCache();
            Kit kit = _pkManager.getKit();
            // A null kit leaves the current active geofences unchanged.
            if (kit != null) {
                activeGeofences.replaceAll(kit.getGeofences());
            }
            @Nullable Exception err = syncKit();
            pruneAndReturnExpiredCampaigns();
            kitRepo.save(CampaignKitManager.this);
            if (null == err) {
                _notifier.didSync();
            } else {
                _notifier.didFailSync(err);
            }
            // This runs whether or not the sync succeeded, using whatever campaigns are held at
            // that point.
            triggerActiveGeofenceCampaigns();
        }

        @Override
        public void didFailSync(@NonNull Exception cause) {
            // A failed sync still saves local state before notifying.
            kitRepo.save(CampaignKitManager.this);
            _notifier.didFailSync(cause);
        }
    }

    /**
     * No-op notifier, so callbacks can call _notifier without null checks.
     */
    @NonNull
    private static final CampaignKitNotifier NULL_NOTIFIER = new CampaignKitNotifier() {
        @Override
        public void didFindCampaign(@NonNull Campaign campaign) {}

        @Override
        public void didSync() {}

        @Override
        public void didFailSync(@NonNull Exception cause) {}

        @Override
        public void didDetectPlace(@NonNull Place place, @NonNull CKEventType eventType) {}
    };

    @NonNull
    AppConfig getAppConfig() {
        return _config;
    }
}
