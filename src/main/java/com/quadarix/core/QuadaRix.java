/*
 * Runs the SDK's lifecycle from one process-wide singleton. load() tears down any previous
 * instance, stores a weak application context and the lowercased API key, then on the main thread
 * validates the key, resolves the gateway and loads the solution. The volatile state integer moves
 * from STATE_NOT_INITIALIZED through the gateway and waiting states to STATE_DATA_SYNCHRONIZING,
 * where eleven load steps run behind a CountDownLatch; finishSync then retries failed steps, loads
 * locations and builds the display rules before STATE_INITIALIZED. setState makes every tracked
 * transition under STATE_LOCK and fans out to state listeners, ready listeners and sync
 * continuation. destroy() reverses all of this through terminate2, whose flag makes the data
 * getters return null from then on.
 */
package com.quadarix.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.errors.QuadaRixException;
import com.quadarix.core.models.MPGeoCodeResult;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPMapStyle;
import com.quadarix.livedata.LiveDataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This is the central class for controlling the QuadaRix SDK: API key, language,
 * data synchronization and location sources.
 */
final public class QuadaRix
{
    /**
     * The values are ordered, and the code relies on that order. isStarted() treats anything above
     * STATE_NOT_INITIALIZED as started, and onLocationSourceStateChanged applies sources only for
     * states at or above STATE_DATA_SYNCHRONIZATION_READY. The error state is -1, so it falls
     * below both thresholds. A new state must be numbered so these comparisons stay true.
     */
    private static final int STATE_DATA_SYNCHRONIZATION_ERROR = -1;
    private static final int STATE_NOT_INITIALIZED = 0;
    private static final int STATE_DATA_GATEWAY_RESOLVING = 1;
    private static final int STATE_DATA_GATEWAY_RESOLVING_DONE = 2;
    private static final int STATE_DATA_SYNCHRONIZATION_WAITING = 3;
    private static final int STATE_DATA_SYNCHRONIZATION_READY = 4;
    private static final int STATE_APPLYING_USER_ROLES = 5;
    private static final int STATE_DATA_SYNCHRONIZING = 6;
    private static final int STATE_INITIALIZED = 7;

    /**
     * One-shot listener created by setLocationSourcesWithListener while the SDK is still
     * initializing. It is a single static field, so only the most recent registration is held
     * here; onLocationSourceStateChanged removes it and resets the field to null.
     */
    static StateListener pendingStateListener;

    @Nullable
    private static String apiKey;

    /**
     * Set by applyUserRoles when roles arrive during a sync or during a role application. setState
     * invokes it once when the state reaches STATE_INITIALIZED and then clears it. A later call
     * replaces an earlier one that is still pending.
     */
    private static OnQuadaRixReadyListener pendingReadyListener;

    /**
     * Held only in memory. setAuthToken ignores an empty string, so the previous token survives
     * such a call.
     */
    @Nullable
    static String authToken;

    /**
     * Assertion text used by getAPIKey when the stored key is null or empty.
     */
    static final String apiKeyMissingMessage = "QuadaRix"
            + " Error: QuadaRix API Key hasn't been set!";

    /**
     * Guards every transition made through setState. State listeners, ready listeners and
     * continueSync are all called while this lock is held; a listener that calls setState on the
     * same thread re-enters it, which Java monitors allow.
     */
    private static final Object STATE_LOCK = new Object();

    /**
     * QuadaRix shared instance
     */
    @SuppressLint("StaticFieldLeak")
    static volatile QuadaRix instance = null;

    /**
     * Error processing
     */
    static List<MIError> errors;

    /**
     * Listeners waiting for the outcome of load(). The list is wrapped as synchronized, and
     * compound steps such as remove-then-add and iterate-then-clear also lock it explicitly so
     * they stay atomic.
     */
    private static final List<OnQuadaRixReadyListener> readyListeners;

    // A load() that arrived while destroy() was running, executed once it has finished
    private static Runnable deferredDestroy;
    /**
     * True only while destroy() runs. load() calls destroy() itself, and that nested call clears
     * the flag before returning, so load() sees it set only when another thread is in the middle
     * of a destroy.
     */
    private static boolean destroying;

    /**
     * Runs once, when the class is first used and before any instance exists. This means
     * SdkEnvironment is set up, and the error and ready-listener lists exist, even for static
     * calls made before load().
     */
    static
    {
        SdkEnvironment.initialize();
        errors = new ArrayList<>();
        readyListeners = Collections.synchronizedList( new ArrayList<>() );
        deferredDestroy = null;
        destroying = false;
    }

    /**
     * QuadaRix Loaders and Stuff
     */
    private AbstractLoader<MPDataSet> dataSetLoader;
    private MPPositionProvider positionProvider;
    private List<OnSyncDataReadyListener> syncListeners;
    private List<OnPositionUpdateListener> positionListeners;
    private List<MediaMemberContentRepository> locationListeners;
    private List<MPLocationSourceOnStatusChangedListener> sourceStatusListeners;
    private List<MapControl> mapControls;
    private MapSolution displayRuleManager;
    private MPImageProvider imageProvider;
    /**
     * onDataSetLoadDone sets this to true whenever the data set load completes, with or without an
     * error. getDataSet logs its not-ready warning only while it is still false.
     */
    private boolean dataSetFailed;
    private ConfigChangeListener configChangeListener;
    /**
     * Set by onContentSynchronized and by onDataSetCacheSync. onDataSetCacheSync starts a content
     * sync only while this is still false.
     */
    private boolean contentSynced;
    DisplayScale environmentHelper;
    List<StateListener> stateListeners;
    MPDataSetCache dataSetCache;
    /**
     * Listener captured by synchronizeContentInternal while initialization is still in progress.
     * onWaitingStateChanged passes it to continueSync once the state reaches
     * STATE_DATA_SYNCHRONIZATION_READY.
     */
    @Nullable
    OnSyncDataReadyListener pendingSyncListener;
    /**
     * When set, finishSync notifies it asynchronously with a null error and clears it, so it fires
     * at most once per assignment.
     */
    OnSyncDataReadyListener deferredSyncListener;
    /**
     * Empty query built in initializeData and reused by getLocationsOverlapping for every lookup.
     */
    MPQuery query;
    @Nullable
    MPLocationsObserver locationsObserver;
    /**
     * Completion listener for the current location-source operation, shared by
     * attachLocationSources and loadLocations. The observer reads it at each status change, so a
     * newer call replaces the listener an older call is still waiting on.
     */
    @Nullable
    private OnResultReadyListener sourcesCompletionListener;
    /**
     * Weak, so the singleton does not keep the context reachable. Readers must handle get()
     * returning null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Loaded data sets keyed by API key. Created in initializeData, filled by onDataSetLoaded and
     * read by getDataSet.
     */
    private HashMap<String, MPDataSet> dataSets;
    private AbstractLoader<MPAppConfig> appConfigLoader;
    private AbstractLoader<MPSolution> solutionLoader;
    private AbstractLoader<MPVenueCollection> venueLoader;
    private AbstractLoader<MPBuildingCollection> buildingLoader;
    private AbstractLoader<MPCategoryCollection> categoryLoader;
    private AbstractLoader<MPUserRoleCollection> userRoleLoader;
    private AbstractLoader<CharlieProduct> graphLoader;
    private AbstractLoader<DataBinder> wallLoader;
    private AbstractLoader<DataBinder> extrusionLoader;
    private AbstractLoader<DataBinder> floorplanLoader;
    private AbstractLoader<RouteLayerResult> directionsLoader;
    /**
     * Bit flags shared across methods. terminate2 sets 512, which isTerminating2 reads under the
     * instance lock; setPositionProvider sets or clears 128; continueSync clears 64;
     * recordLocationSourceMetrics clears 3 and then sets 1 or 2.
     */
    private final StateFlags stateFlags;
    private LocationService locationService;
    /**
     * Set by onApiKeyChanged and cleared by onLanguageChanged. While true, a
     * synchronizeContentInternal call made with rerunData false is parked in
     * deferredResultListener instead of running.
     */
    boolean syncPending;
    /**
     * Parked request installed by synchronizeContentInternal while syncPending is set.
     * notifyResultListener invokes it after the language-triggered sync; resetSyncListener then
     * replays the request and clears this field.
     */
    OnResultReadyListener deferredResultListener;
    private final ApiKeyListener apiKeyListener;

    /**
     * The synchronization state.
     */
    private volatile int state;

    /**
     * The same lambda object is added to LocaleManager in onSolutionLoaded; keeping it in a field
     * gives it a stable identity.
     */
    private final LanguageListener languageListener;
    private StateListener stateCallback;

    /**
     * Private, so getInstance is the only way to create the singleton. The listener fields are
     * built here as lambdas bound to this instance, which gives each one a fixed identity for
     * later add and remove calls.
     */
    private QuadaRix()
    {
        new ReentrantLock( true );
        stateFlags = new StateFlags();
        locationService = new LocationService();
        syncPending = false;
        deferredResultListener = null;
        apiKeyListener = ( oldValue, newValue ) -> onApiKeyChanged( oldValue, newValue );
        state = STATE_NOT_INITIALIZED;
        languageListener = ( newLanguage, oldLanguage ) -> onLanguageChanged( newLanguage, oldLanguage );
        // synchronizeContentInternal removes and re-adds stateCallback. That works only because
        // the same object is reused each time.
        stateCallback = ( newState, oldState ) -> onWaitingStateChanged( newState, oldState );
    }

    /**
     * Get the QuadaRixLocationSource.
     */
    @Nullable
    public static MPLocationSource getQuadaRixLocationSource()
    {
        // Returns null when SdkChecks reports the SDK as not initialized. In developer mode, an
        // instance that was created but never loaded throws instead, so the wrong call order shows
        // up early.
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }
        QuadaRix quadaRix = getInstance();
        if ( MPDebugLog.isDeveloperMode() )
        {
            if (quadaRix.state == QuadaRix.STATE_NOT_INITIALIZED)
            {
                throw new QuadaRixException(MPDebugLog.sGeneralTag
                        + "QuadaRix.getQuadaRixLocationSource(): Must be called AFTER calling QuadaRix.initialize()");
            }
        }

        if ( quadaRix.locationService == null )
        {
            quadaRix.locationService = getInstance().locationService;
        }

        return quadaRix.locationService.getQuadaRixLocationSource();
    }

    /**
     * Allows you to add an observer that receives notifications whenever the
     * status of a {@link MPLocationSource} changes.
     *
     * @param observer the observer to add
     */
    public static void addLocationSourceOnStatusChangedListener(@Nullable MPLocationSourceOnStatusChangedListener observer )
    {
        // A null observer returns before any initialization check, so it never reaches SdkChecks.
        if ( observer == null )
        {
            return;
        }

        if (!SdkChecks.ensureInitialized())
        {
            return;
        }

        QuadaRix quadaRix = QuadaRix.getInstance();

        if ( quadaRix.sourceStatusListeners == null )
        {
            quadaRix.sourceStatusListeners = new ArrayList<>( 2 );
        }

        // Removing first keeps each observer in the list once. Re-adding an observer moves it to
        // the end of the order that notifyStatus in the location observer walks.
        quadaRix.sourceStatusListeners.remove( observer );
        quadaRix.sourceStatusListeners.add( observer );
    }

    /**
     * Stop receiving notifications for a {@link MPLocationSource} status changes.
     *
     * @param observer the observer to remove
     */
    public static void removeLocationSourceOnStatusChangedListener(
            @Nullable MPLocationSourceOnStatusChangedListener observer)
    {
        if ( observer == null )
        {
            return;
        }
        // Reads the field directly instead of calling getInstance(), so removing an observer after
        // destroy() does not create a new instance.
        QuadaRix quadaRix = instance;
        if (quadaRix != null && quadaRix.sourceStatusListeners != null)
        {
            quadaRix.sourceStatusListeners.remove( observer );
        }
    }

    ConfigChangeListener getConfigChangeListener()
    {
        return configChangeListener;
    }

    @NonNull
    LocationService getLocationService()
    {
        return locationService;
    }

    int getState()
    {
        return state;
    }

    @NonNull
    public static MPImageProviderInterface getImageProvider()
    {
        // When the SDK is not initialized, an inline provider whose four methods do nothing is
        // returned. Callers can use the result without a null check.
        if (!SdkChecks.ensureInitialized())
        {
            return new MPImageProviderInterface()
            {
                @Override
                public void loadImageAsync( @NonNull final String imageUrl,
                        @NonNull final OnSingleImageLoadedListener listener ) { }

                @Override
                public void loadImagesAsync( @NonNull final List<String> imageUrls,
                        @NonNull final OnMultipleImagesLoadedListener listener ) { }

                @Override
                public void clearCache() { }

                @Override
                public void terminate() { }
            };
        }
        // The provider is created lazily on first access; initializeData also installs a fresh one
        // during each load.
        if ( getInstance().imageProvider == null )
        {
            getInstance().imageProvider = new MPImageProvider();
        }
        return getInstance().imageProvider;
    }

    @NonNull
    public static List<MPMapStyle> getMapStyles()
    {
        // Both fallbacks return a new empty list, so callers get an empty result rather than null
        // before the SDK is ready or when there is no default venue.
        if ( !isReady() ) return new ArrayList<>(1);
        MPVenueCollection venueCollection = getVenues();
        if ( venueCollection == null || venueCollection.getDefaultVenue() == null ) return new ArrayList<>(1);
        return venueCollection.getDefaultVenue().getMapStyles();
    }

    @Nullable
    public static MPDisplayRule getMainDisplayRule() {
        // displayRuleManager is built only in initHelpersAndCheck, near the end of a sync. Before
        // that, these display-rule accessors return null and the add and remove methods return
        // false.
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return null;

        return getInstance().displayRuleManager.getMainDisplayRule();
    }

    @Nullable
    public static MPDisplayRule getDefaultDisplayRule() {
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return null;

        return getInstance().displayRuleManager.getDefaultDisplayRule();
    }

    @Nullable
    public static MPDisplayRule getDisplayRule( @NonNull MPLocation location) {
        if( !SdkChecks.ensureInitialized())
            return null;

        // A location flagged to use its type's rule is resolved by type name through the String
        // overload. Otherwise the manager looks up a rule for the location itself. A flagged
        // location with a null type also falls through to that location lookup.
        if ( location.usesTypeDisplayRule && location.getType() != null )
        {
            return getDisplayRule( location.getType() );
        }
        else if ( getInstance().displayRuleManager != null )
        {
            return getInstance().displayRuleManager.getDisplayRuleForLocation( location );
        }

        return null;
    }

    @Nullable
    public static MPDisplayRule getDisplayRule( @NonNull String type) {
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return null;

        return getInstance().displayRuleManager.getDisplayRuleForType( type );
    }

    @Nullable
    public static MPDisplayRule getDisplayRule( @NonNull MPSolutionDisplayRule solutionDisplayRule) {
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return null;

        return getInstance().displayRuleManager.getDisplayRuleForSolutionRule( solutionDisplayRule );
    }

    public static boolean addDisplayRuleForLocation( @NonNull MPLocation location, @NonNull MPDisplayRule displayRule) {
        // Returns false when the SDK is not initialized or the display-rule manager does not exist
        // yet; otherwise returns the manager's own result.
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return false;

        return getInstance().displayRuleManager.addDisplayRule( location, displayRule );
    }

    public static boolean removeDisplayRuleForLocation( @NonNull MPLocation location) {
        if( !SdkChecks.ensureInitialized() || getInstance().displayRuleManager == null)
            return false;

        // The result is true whenever the manager exists, whether or not the location had a rule
        // to remove.
        getInstance().displayRuleManager.removeDisplayRule( location.getLocationId() );
        return true;
    }

    @NonNull
    WeakReference<MapSolution> getDisplayRuleManagerReference()
    {
        // A new weak reference is made on each call. Its referent is the manager present at call
        // time, which may be null, and the reference does not follow a manager replaced by a later
        // sync.
        return new WeakReference<>( displayRuleManager );
    }

    @NonNull
    private String resolveApiKey()
    {
        // Only developer mode throws on a missing key; otherwise the stored value is returned as
        // it is.
        if (TextUtils.isEmpty(QuadaRix.apiKey) && MPDebugLog.isDeveloperMode())
        {
            throw new IllegalStateException("iResolveCurrentDataKeyNoLang(): The API Key hasn't been set yet!");
        }

        return QuadaRix.apiKey;
    }

    @NonNull
    static String getApiKeyOrEmpty()
    {
        // Creates the shared instance if needed before reading the static key, then maps null to
        // an empty string.
        getInstance();
        String key = apiKey;
        return key == null ? "" : key;
    }

    @NonNull
    public static String getAPIKey()
    {
        String key = apiKey;
        // The assertion reports a missing key. The returned value is an empty string rather than
        // null in that case.
        MPDebugLog.Assert( !TextUtils.isEmpty( key ), apiKeyMissingMessage );
        return key == null || TextUtils.isEmpty( key ) ? "" : key;
    }

    /**
     * Provides access to the position provider set with {@link #setPositionProvider(MPPositionProvider)}.
     */
    @Nullable
    public static MPPositionProvider getPositionProvider()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        return getInstance().positionProvider;
    }

    /**
     * Set the position provider used by QuadaRix.
     * To stop tracking, call this with <code>null</code>.
     */
    public static void setPositionProvider( @Nullable MPPositionProvider positionProvider)
    {
        // When requireInitialized returns false, the stored provider is left unchanged.
        if (!SdkChecks.requireInitialized(QuadaRix::logPositionProviderNotInitialized))
        {
            return;
        }

        QuadaRix quadaRix = getInstance();

        // The provider is stored before its listeners are applied, because applyPositionListeners
        // reads this field.
        quadaRix.positionProvider = positionProvider;
        // A non-null provider gets the registered position listeners attached and flag 128 set.
        // Passing null clears the flag.
        if (positionProvider != null)
        {
            quadaRix.applyPositionListeners(true);
            quadaRix.stateFlags.set(128);
        } else
        {
            quadaRix.applyPositionListeners(false);
            quadaRix.stateFlags.clear(128);
        }
    }

    void addPositionListener( @NonNull OnPositionUpdateListener positionUpdateListener)
    {
        if ( positionListeners == null )
        {
            positionListeners = new ArrayList<>();
        }

        // Remove-then-add keeps one entry per listener. The following applyPositionListeners(true)
        // re-attaches all registered listeners, and each one, not only the new one, receives the
        // provider's latest position at once if there is one.
        positionListeners.remove( positionUpdateListener );
        positionListeners.add( positionUpdateListener );

        applyPositionListeners(true);
    }

    void removePositionListener( @NonNull OnPositionUpdateListener positionUpdateListener)
    {
        if ( positionListeners == null )
        {
            return;
        }
        positionListeners.remove( positionUpdateListener );
        if ( positionListeners.isEmpty() )
        {
            // The list is set back to null when it becomes empty, so null means no listeners
            // everywhere it is read.
            positionListeners = null;
        }

        if ( positionProvider != null )
        {
            positionProvider.removeOnPositionUpdateListener( positionUpdateListener );
        }
    }

    /**
     * Each listener is first removed from the provider, so attaching twice never registers it
     * twice; with attach false, the removal is all that happens. Nothing is done without a
     * provider or without listeners. Example: two listeners and a provider with a latest position
     * give two remove calls, two add calls and two immediate onPositionUpdate calls.
     */
    private void applyPositionListeners( boolean attach )
    {
        if ( positionProvider != null )
        {
            if ( positionListeners != null )
            {
                for ( OnPositionUpdateListener listener : positionListeners )
                {
                    positionProvider.removeOnPositionUpdateListener( listener );
                    if ( attach )
                    {
                        positionProvider.addOnPositionUpdateListener( listener );
                        if ( positionProvider.getLatestPosition() != null )
                        {
                            listener.onPositionUpdate( positionProvider.getLatestPosition() );
                        }
                    }
                }
            }
        }
    }

    /**
     * Apply the {@link List<MPUserRole>}
     *
     * @param userRoles - The set of user roles to apply.
     */
    public static void applyUserRoles(List<MPUserRole> userRoles)
    {
        // Roles are refused offline before they are stored, so the previous roles stay in place.
        // isOnline returns true when the SDK is not initialized, so that case gets past this
        // check.
        if (!isOnline())
        {
            MPDebugLog.LogE("QuadaRix", "applyUserRoles is not available offline.");
            return;
        }
        UserRolesHolder.getInstance().setUserRoles( userRoles );

        // There are three cases. Idle and fully initialized starts a role application now. Idle
        // but not yet initialized throws. During a sync or an ongoing role application, the call
        // is parked in pendingReadyListener and replayed when setState reaches STATE_INITIALIZED.
        if ( !isSynchronizingContent() && getInstance().state != STATE_APPLYING_USER_ROLES )
        {
            if ( getInstance().state != STATE_INITIALIZED )
            {
                throw new QuadaRixException( "QuadaRix is not ready yet. Use the onReadyListener on the QuadaRix " +
                        "to see and apply the user roles" );
            }
            // The state is changed without notifying state listeners. selectLocationOnSourceChange
            // runs as a task and returns the state to STATE_INITIALIZED when no reload starts.
            getInstance().setState( STATE_APPLYING_USER_ROLES, null, false );
            TaskExecutor.runTask( () -> selectLocationOnSourceChange( userRoles ) );
        } else if ( isReadyForSources() )
        {
            // Only the latest parked call survives, because pendingReadyListener is a single
            // field.
            pendingReadyListener = e -> applyUserRolesOnReady( userRoles, e );
        }
    }

    /**
     * Get the available language codes for the current QuadaRix Solution.
     */
    @Nullable
    public static List<String> getAvailableLanguages()
    {
        return LocaleManager.getInstance().getAvailableLanguages();
    }

    /**
     * Get the default language code for the current QuadaRix Solution.
     */
    @Nullable
    public static String getDefaultLanguage()
    {
        return LocaleManager.getInstance().getDefaultLanguage();
    }

    /**
     * Get the current language code.
     */
    @NonNull
    public static String getLanguage()
    {
        return LocaleManager.getInstance().getLanguage();
    }

    /**
     * Registered with LocaleManager in onSolutionLoaded. Only the flag is set here;
     * onLanguageChanged clears it again before starting its own sync.
     */
    private void onApiKeyChanged(String oldValue, String newValue)
    {
        // A sync started now has to wait until the language change has been handled
        syncPending = true;
    }

    /**
     * Carries the result of the language-triggered sync to a parked synchronizeContent request.
     * With nothing parked, the result is dropped.
     */
    private void notifyResultListener(MIError error)
    {
        OnResultReadyListener listener = deferredResultListener;
        if (listener != null)
        {
            listener.onResultReady(error);
        }
    }

    /**
     * The error argument is not examined. The sync continues with the state captured when
     * synchronizeContentInternal ran.
     */
    private void continueSyncAfterError(int state, OnSyncDataReadyListener syncDataReadyListener, MIError error )
    {
        continueSync( state, syncDataReadyListener );
    }

    synchronized void clearLoadedState()
    {
        stateListeners = null;
        stateCallback = null;
    }

    /**
     * Only a change between two different, non-null values writes a log entry. Any non-null
     * oldLanguage runs the reload below, even when it equals newLanguage. A first assignment,
     * where oldLanguage is null, reaches only the map-control loop.
     */
    private void onLanguageChanged( String newLanguage, String oldLanguage )
    {
        // New language? Push it to the event logger
        if ( oldLanguage != null && !oldLanguage.equals( newLanguage ) )
        {
            LogEntry entry = LogEntry.create(LogDomain.CONFIGURATION, Event.LANGUAGE_CHANGED )
                                     .with("language", newLanguage );
            PackageLogger.getInstance().addEntry(entry);
        }

        // Notify map controls
        if ( mapControls != null )
        {
            // Walks the list backwards and only writes one log line per map control.
            for ( int i = mapControls.size(); --i >= 0; )
            {
                MapControl mapCtrl = mapControls.get( i );
                if ( mapCtrl != null )
                {
                    MPDebugLog.LogI( "MapControl", "onQuadaRixLanguageChanged() - " + oldLanguage + " -> " + newLanguage );
                }
            }
        }

        // Each existing loader is switched to the current language, the bundled location source
        // reloads, and loader caches are cleared. syncPending is cleared just before the new sync
        // starts, so synchronizeContentInternal does not park that sync.
        if ( oldLanguage != null )
        {
            if ( locationService != null )
            {
                locationService.clearCache();
            }

            if ( solutionLoader != null )
            {
                solutionLoader.setLanguage( getLanguage() );
            }

            if ( appConfigLoader != null )
            {
                appConfigLoader.setLanguage( getLanguage() );
            }

            if ( venueLoader != null )
            {
                venueLoader.setLanguage( getLanguage() );
            }

            if ( buildingLoader != null )
            {
                buildingLoader.setLanguage( getLanguage() );
            }

            if ( categoryLoader != null )
            {
                categoryLoader.setLanguage( getLanguage() );
            }

            if ( graphLoader != null )
            {
                graphLoader.setLanguage( getLanguage() );
            }

            if ( directionsLoader != null )
            {
                directionsLoader.setLanguage( getLanguage() );
            }

            if ( userRoleLoader != null )
            {
                userRoleLoader.setLanguage( getLanguage() );
            }

            if ( locationService != null )
            {
                MPLocationSource locationSource = locationService.getQuadaRixLocationSource();
                if ( locationSource instanceof MPQuadaRixLocationSource)
                {
                    ((MPQuadaRixLocationSource) locationSource).reload();
                }
            }

            refreshLoaders();
            syncPending = false;
            // The sync result goes to notifyResultListener, which replays any synchronizeContent
            // request parked while syncPending was true.
            synchronizeContent( this::notifyResultListener );
        }
    }

    /**
     * Terminate QuadaRix, stopping all activity running on its executor pools.
     */
    public static void destroy()
    {
        // The flag covers the whole teardown, so a load() arriving from another thread meanwhile
        // defers itself instead of running against a half-destroyed instance.
        destroying = true;
        // A started instance goes through the full terminate2 teardown. An instance that was
        // created but never loaded only has its first map control destroyed and is then dropped.
        if ( instance != null && isStarted() )
        {
            instance.terminate2();
        } else if ( instance != null )
        {
            // no state to reset, terminate quickly
            MapControl mapCtrl = getInstance().getMapControl();
            if ( mapCtrl != null ) mapCtrl.onDestroy();
            instance = null;
        }

        destroying = false;
        // A load() deferred during the teardown runs now, after the flag is cleared, so its own
        // destroy() call does not defer it again.
        Runnable pendingLoad = deferredDestroy;
        deferredDestroy = null;
        if ( pendingLoad != null )
        {
            pendingLoad.run();
        }
    }

    public static void disableEventLogging( boolean disable )
    {
        // A new config object is built on each call with only its enabled value set.
        EventLoggingConfig config = new EventLoggingConfig();
        config.setEnabled( !disable );
        PackageLogger.getInstance().setLoggingConfig( config );
    }

    /**
     * Synchronized on the instance so it pairs with terminate2, which sets the flag inside
     * synchronized(this).
     */
    synchronized boolean isTerminating2() {
        return stateFlags.isSet( 512 );
    }

    static boolean isStarted()
    {
        // Calls getInstance(), so this check creates an instance when none exists. A failed sync,
        // STATE_DATA_SYNCHRONIZATION_ERROR at -1, counts as not started.
        return getInstance().state > STATE_NOT_INITIALIZED;
    }

    static boolean hasSyncFailed()
    {
        return getInstance().state == STATE_DATA_SYNCHRONIZATION_ERROR;
    }

    /**
     * Order matters here. The state drops to STATE_NOT_INITIALIZED and the listener lists are
     * cleared first. Flag 512 is then set under the instance lock, so every getter that checks
     * isTerminating2 returns null from here on. Only after that are the loaders terminated and
     * nulled. The instance field is cleared near the end, and TaskExecutor is reset last, after
     * the HttpClient shutdown and the main-thread map-control teardown have been queued.
     */
    private void terminate2()
    {
        MPDebugLog.LogI( "QuadaRix", "EXTERNAL EVENT - iOnApplicationTerminate - ( BEGIN )" );

        state = STATE_NOT_INITIALIZED;
        clearListeners();

        synchronized ( this )
        {
            stateFlags.set( 512 );
        }

        if ( solutionLoader != null )
        {
            solutionLoader.terminate();
            solutionLoader = null;
        }

        if ( appConfigLoader != null )
        {
            appConfigLoader.terminate();
            appConfigLoader = null;
        }

        if ( venueLoader != null )
        {
            venueLoader.terminate();
            venueLoader = null;
        }

        if ( buildingLoader != null )
        {
            buildingLoader.terminate();
            buildingLoader = null;
        }

        if ( categoryLoader != null )
        {
            categoryLoader.terminate();
            categoryLoader = null;
        }

        if ( graphLoader != null )
        {
            graphLoader.terminate();
            graphLoader = null;
        }

        if ( directionsLoader != null )
        {
            directionsLoader.terminate();
            directionsLoader = null;
        }

        if ( locationService != null )
        {
            locationService.terminate();
            locationService = null;
        }

        if ( dataSetLoader != null )
        {
            dataSetLoader.terminate();
            dataSetLoader = null;
        }

        // Goes through the public setter, so the SdkChecks guard applies and flag 128 is cleared.
        setPositionProvider( null );

        if ( mapControls != null )
        {
            for ( MapControl mapCtrl : mapControls )
            {
                if ( mapCtrl != null && !mapCtrl.isDestroyed() )
                {
                    mapCtrl.onDestroy();
                }
            }
        }

        // Queued on the serial executor rather than run inline.
        TaskExecutor.runSerial( HttpClient::shutdown );

        // Terminate image provider
        if ( imageProvider != null )
        {
            imageProvider.terminate();
        }

        // Runs while instance still points at this object, so getInstance() and getImageProvider()
        // act on it. The static error list is emptied, and setState notifies the remaining state
        // listeners of the move to STATE_DATA_SYNCHRONIZATION_READY.
        if ( isInitialized() )
        {
            QuadaRix quadaRix = getInstance();
            getImageProvider().clearCache();
            quadaRix.refreshLoaders();
            errors.clear();
            quadaRix.setState( STATE_DATA_SYNCHRONIZATION_READY, null, true );
        }

        locationsObserver = null;

        LocaleManager.reset();

        // The callbacks registered in initializeData are removed only while the weak context is
        // still alive.
        if (contextRef != null && contextRef.get() != null)
        {
            contextRef.get().unregisterComponentCallbacks(configChangeListener);
        }

        // getInstance() still returns this object here, because instance is cleared only further
        // down.
        MapControl defMapCtrl = getInstance().getMapControl();
        if ( defMapCtrl != null )
        {
            TaskExecutor.runOnMainThread( () -> defMapCtrl.onDestroy() );
        }

        displayRuleManager = null;

        // After this, the next getInstance() builds a fresh object with default fields.
        instance = null;

        SettingsCache.clear();
        LoaderRegistry.clear();

        MPDebugLog.LogI( "QuadaRix", "EXTERNAL EVENT - iOnApplicationTerminate - ( END )" );

        TaskExecutor.getInstance().reset();
    }

    @NonNull
    static QuadaRix getInstance()
    {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built instance, and the class lock ensures only one constructor call wins.
        if (instance == null)
        {
            synchronized (QuadaRix.class)
            {
                if (instance == null) instance = new QuadaRix();
            }
        }
        return instance;
    }

    @NonNull
    static String resolveCurrentDataKey()
    {
        // The key is the API key and the language joined by an underscore, and a language override
        // takes precedence. For example, key abc with language en and no override gives abc_en; an
        // override of da gives abc_da.
        String lang = LocaleManager.getInstance().getLanguage();

        // Use language override if set
        if ( LocaleManager.getInstance().getLanguageOverride() != null )
        {
            lang = LocaleManager.getInstance().getLanguageOverride();
        }

        // Only developer mode rejects missing parts; in other builds the parts are joined as they
        // are.
        if (MPDebugLog.isDeveloperMode())
        {
            boolean emptyKey      = TextUtils.isEmpty(getAPIKey());
            boolean emptyLanguage = TextUtils.isEmpty(lang);

            if (emptyKey && emptyLanguage)
            {
                throw new IllegalStateException("iResolveCurrentDataKey(): API Key and language haven't been set yet!");
            }
            else if (emptyKey)
            {
                throw new IllegalStateException(MPDebugLog.sGeneralTag + "iResolveCurrentDataKey(): The API Key hasn't been set yet!");
            }
            else if (emptyLanguage)
            {
                throw new IllegalStateException(MPDebugLog.sGeneralTag + "iResolveCurrentDataKey(): The language hasn't been set yet!");
            }
        }

        return getAPIKey() + "_" + lang;
    }

    /**
     * Runs as the parked pendingReadyListener. The error passed in is ignored, and the roles are
     * reapplied through the same checks as a direct call.
     */
    private static void applyUserRolesOnReady(List<MPUserRole> userRoles, MIError error)
    {
        applyUserRoles( userRoles );
    }

    @Nullable
    public static List<MPUserRole> getAppliedUserRoles()
    {
        return UserRolesHolder.getInstance().getUserRoles();
    }

    @AnyThread
    public static void addLocationSources( @NonNull List<MPLocationSource> sources, @Nullable OnResultReadyListener completionHandler )
    {
        // Each early exit below reports through the completion handler when one is given.
        if ( !SdkChecks.ensureInitialized() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.SDK_NOT_INITIALIZED ) );
            }
            return;
        }
        if ( sources.isEmpty() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES GIVEN" ) );
            }
            return;
        }

        // Merging through a HashSet drops sources that are already attached, and the merged list
        // follows the set's iteration order rather than the order of either input. Example:
        // attached [A, B] plus [B, C] gives three entries and goes ahead. Plus [B] alone gives two
        // entries, equal to the current count, and reports NO SOURCES CHANGED.
        List<MPLocationSource> allSources = getInstance().locationService.getLocationSources();
        Set<MPLocationSource> uniqueSources = new HashSet<>( allSources );
        uniqueSources.addAll( sources );

        ArrayList<MPLocationSource> allSourcesList = new ArrayList<>( uniqueSources );
        if ( allSourcesList.size() == allSources.size() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES CHANGED" ) );
            }
            return;
        }

        QuadaRix.setLocationSourcesWithListener( allSourcesList, completionHandler );
    }

    @AnyThread
    public static void removeLocationSources( @NonNull List<MPLocationSource> sources, @Nullable OnResultReadyListener completionHandler )
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            if (completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.SDK_NOT_INITIALIZED ) );
            }
            return;
        }
        if ( sources.isEmpty() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES GIVEN" ) );
            }
            return;
        }

        // Removal keeps the order of the attached sources. Example: attached [A, B, C] minus [B,
        // D] leaves [A, C] and goes ahead. Minus [D] alone leaves three entries, as before, and
        // reports NO SOURCES CHANGED.
        List<MPLocationSource> allSources = getInstance().locationService.getLocationSources();
        ArrayList<MPLocationSource> allSourcesList = new ArrayList<>(allSources);
        allSourcesList.removeAll( sources );

        if ( allSourcesList.size() == allSources.size() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES CHANGED" ) );
            }
            return;
        }

        QuadaRix.setLocationSourcesWithListener( allSourcesList, completionHandler );
    }

    @AnyThread
    public static void setLocationSources( @NonNull List<MPLocationSource> sources, @Nullable OnResultReadyListener completionHandler )
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            if ( completionHandler != null )
            {
                completionHandler.onResultReady( new MIError( MIErrorEnum.SDK_NOT_INITIALIZED ) );
            }
            return;
        }
        // Unlike add and remove, the given list is applied as it is, with no empty-list or
        // no-change checks.
        QuadaRix.setLocationSourcesWithListener( sources, completionHandler );
    }

    private static void setLocationSourcesWithListener( @NonNull final List<MPLocationSource> sources, @Nullable OnResultReadyListener completionListener )
    {
        // The caller's thread is recorded now, so the completion can later be posted back to the
        // main thread when the call came from there.
        final boolean completionListenerOnMainThread = TaskExecutor.isOnMainThread();
        int currentState = getInstance().state;
        // In these five states the SDK is not far enough along to accept sources, so the request
        // waits for a state change instead of failing.
        boolean isInitializingSDK = currentState == STATE_DATA_SYNCHRONIZATION_ERROR
                || currentState == STATE_NOT_INITIALIZED
                || currentState == STATE_DATA_GATEWAY_RESOLVING
                || currentState == STATE_DATA_GATEWAY_RESOLVING_DONE
                || currentState == STATE_DATA_SYNCHRONIZATION_WAITING;
        if (isInitializingSDK)
        {
            // The one-element array lets the lambda refer to itself so it can unregister on its
            // first call. It fires on the next state change of any kind, and the sources are
            // applied only if that change reaches STATE_DATA_SYNCHRONIZATION_READY or a later
            // state.
            final StateListener[] handle = new StateListener[1];
            handle[0] = ( newState, oldState ) -> {
                getInstance().removeStateListener( handle[0] );
                onLocationSourceStateChanged( completionListenerOnMainThread, sources, completionListener, newState, oldState );
            };
            pendingStateListener = handle[0];
            getInstance().addStateListener( pendingStateListener );
        } else
        {
            getInstance().setLocationSourcesInternal( completionListenerOnMainThread, sources , completionListener );
        }
    }

    private static void onLocationSourceStateChanged( boolean completionListenerOnMainThread, List<MPLocationSource> sources,
            OnResultReadyListener completionListener, int newState, int oldState )
    {
        QuadaRix quadaRix = getInstance();
        // The static handle is removed again under the instance lock and then cleared. Removing a
        // listener that is no longer present changes nothing.
        StateListener handle = pendingStateListener;
        synchronized ( quadaRix )
        {
            if ( quadaRix.stateListeners != null )
            {
                quadaRix.stateListeners.remove( handle );
                if ( quadaRix.stateListeners.isEmpty() )
                {
                    quadaRix.stateListeners = null;
                }
            }
        }
        pendingStateListener = null;
        // STATE_DATA_SYNCHRONIZATION_READY and every later state, values 4 to 7, pass this check.
        // A lower value leaves the sources unchanged and does not call the completion listener.
        if ( newState >= STATE_DATA_SYNCHRONIZATION_READY )
        {
            getInstance().setLocationSourcesInternal( completionListenerOnMainThread, sources, completionListener );
        }
    }

    void setLocationSourcesInternal( final boolean completionListenerOnMainThread, @NonNull final List<MPLocationSource> sources,
            @Nullable OnResultReadyListener completionListener )
    {
        // The completion is wrapped so the thread choice recorded by the public caller is applied
        // when the sources report back.
        attachLocationSources( sources, e -> deliverAfterSourcesChange(completionListener, completionListenerOnMainThread, e) );
    }

    private static void deliverAfterSourcesChange(OnResultReadyListener completionListener, boolean completionListenerOnMainThread, MIError e)
    {
        // A null listener means the result is discarded. Otherwise it goes to the main thread for
        // callers that were on the main thread, and to the async executor for all others.
        if ( completionListener != null )
        {
            if ( completionListenerOnMainThread )
            {
                TaskExecutor.runOnMainThread( () -> invokeResultListener( completionListener, e ) );
            } else
            {
                TaskExecutor.runAsync( () -> deliverResultStatic( completionListener, e ) );
            }
        }
    }

    private static void invokeResultListener(OnResultReadyListener completionListener, MIError e)
    {
        completionListener.onResultReady( e );
    }

    private static void deliverResultStatic(OnResultReadyListener completionListener, MIError e)
    {
        completionListener.onResultReady(e);
    }

    void attachLocationSources( @Nullable final List<MPLocationSource> sources, @Nullable final OnResultReadyListener completionListener )
    {
        // The service is null after terminate2, so one is created before sources are attached.
        if ( locationService == null )
        {
            locationService = new LocationService();
        }
        // Stored in a field rather than captured, so the shared observer below always reports to
        // the most recent caller's listener.
        sourcesCompletionListener = completionListener;
        // The observer is created once per instance and reused by every later attach. Its
        // callbacks lock this instance while walking the listener lists, and onStatusChanged moves
        // notifyStatus onto the async executor.
        if (locationsObserver == null )
        {
            locationsObserver = new MPLocationsObserver()
            {
                // Listeners are notified under this instance's monitor, the same lock getLocations
                // uses. Only an MPQuadaRixLocationSource completes the result listener:
                // AVAILABLE gives null, UNAVAILABLE a network error, and other statuses nothing.
                private void notifyStatus(
                        MPLocationSourceStatus status,
                        MPLocationSource source,
                        OnResultReadyListener resultListener)
                {
                    int sourceNumber = source.getSourceId();
                    synchronized ( QuadaRix.this )
                    {
                        if ( locationListeners != null )
                        {
                            for ( MediaMemberContentRepository locationLoaderListener : locationListeners )
                            {
                                if ( locationLoaderListener != null )
                                {
                                    locationLoaderListener.onStatusChanged( status, sourceNumber );
                                }
                            }
                        }

                        if ( sourceStatusListeners != null )
                        {
                            for ( MPLocationSourceOnStatusChangedListener statusChangedListener : sourceStatusListeners )
                            {
                                statusChangedListener.onStatusChanged( status, sourceNumber );
                            }
                        }
                    }

                    if ( source instanceof MPQuadaRixLocationSource )
                    {
                        if ( status == MPLocationSourceStatus.AVAILABLE && resultListener != null )
                        {
                            resultListener.onResultReady( null );
                        } else if ( status == MPLocationSourceStatus.UNAVAILABLE && resultListener != null )
                        {
                            resultListener.onResultReady( new MIError( MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR ) );
                        }
                    }
                }

                @Override
                public void onLocationsUpdated( @Nullable List<MPLocation> locations, @NonNull MPLocationSource source )
                {
                    // Null lists are dropped before any listener is touched. Each non-null
                    // repository receives the list together with the numeric source id.
                    if ( locations == null )
                    {
                        return;
                    }

                    int locationSourceNumber = source.getSourceId();
                    synchronized ( QuadaRix.this )
                    {
                        if ( locationListeners != null )
                        {
                            for ( MediaMemberContentRepository mediaMemberContentRepository : locationListeners )
                            {
                                if ( mediaMemberContentRepository != null )
                                {
                                    mediaMemberContentRepository.onLocationsUpdated( locations, locationSourceNumber );
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLocationsDeleted( @Nullable List<MPLocation> locations, @NonNull MPLocationSource source )
                {
                    // Mirrors onLocationsUpdated for deletions, with the same null handling and
                    // the same lock.
                    if ( locations == null )
                    {
                        return;
                    }

                    int locationSourceNumber = source.getSourceId();
                    synchronized ( QuadaRix.this )
                    {
                        if ( locationListeners != null )
                        {
                            for ( MediaMemberContentRepository mediaMemberContentRepository : locationListeners )
                            {
                                if ( mediaMemberContentRepository != null )
                                {
                                    mediaMemberContentRepository.onLocationsDeleted( locations, locationSourceNumber );
                                }
                            }
                        }
                    }
                }

                @Override
                public void onStatusChanged( @NonNull MPLocationSourceStatus status, @NonNull MPLocationSource source )
                {
                    // The completion listener is read when the status event arrives and handed to
                    // the task, so a replacement made after this point does not affect this
                    // notification.
                    OnResultReadyListener resultListener = sourcesCompletionListener;
                    TaskExecutor.runAsync( () -> notifyStatus(status, source, resultListener) );
                }
            };
        }

        if ( locationService == null )
        {
            return;
        }

        // Metrics are recorded against the list passed in, which is null when loadLocations
        // attaches the default sources.
        locationService.setLocationSources( sources, locationsObserver, e -> recordLocationSourceMetrics( sources, e ) );
    }

    /**
     * Runs only on success. A null source list, as passed by loadLocations, sets flag 1 only, the
     * same as a list made of MPQuadaRixLocationSource entries.
     */
    private void recordLocationSourceMetrics( List<MPLocationSource> sources, MIError error )
    {
        if (error == null)
        {
            stateFlags.clear( 3 );
            if ( sources != null )
            {
                // Example: a list with one MPQuadaRixLocationSource and one other source ends with
                // flag 1 and flag 2 both set; an empty list ends with neither.
                for ( MPLocationSource source : sources )
                {
                    if ( source instanceof MPQuadaRixLocationSource )
                    {
                        stateFlags.set( 1 );
                    } else {
                        stateFlags.set( 2 );
                    }
                }
            } else
            {
                stateFlags.set( 1 );
            }
        }
    }

    @NonNull
    @WorkerThread
    List<MPLocation> getLocationsOverlapping( @NonNull MPMapExtend mapExtend, int floorIndex )
    {
        // Developer mode throws here; other builds get an empty list.
        if (locationService == null)
        {
            if (MPDebugLog.isDeveloperMode())
            {
                throw new QuadaRixException(MPDebugLog.sGeneralTag
                        + "QuadaRix.getLocationsOverlappingRect() - locationService hasn't been setup yet");
            }

            return new ArrayList<>(0);
        }

        // The filter ignores the searchable status, so locations hidden from search still count as
        // overlapping. The shared query field from initializeData supplies the remaining criteria.
        MPFilter.Builder builder = new MPFilter.Builder();
        MPFilter filter = builder
                .setMapExtend( mapExtend )
                .setFloorIndex( floorIndex )
                .setIgnoreLocationSearchableStatus( true )
                .build();
        return locationService.getLocations( query, filter );
    }

    private void reloadLocationService()
    {
        // Errors from the reload are discarded through ignoreError; completion is reported through
        // the observer's status callbacks.
        locationService.reload(true, QuadaRix::ignoreError );
    }

    void scheduleLocationTypesUpdate()
    {
        // Runs on the compute executor. updateLocationTypes skips the update when the service, the
        // solution or its types are missing.
        TaskExecutor.runCompute( this::updateLocationTypes );
    }

    private void updateLocationTypes()
    {
        if ( locationService != null
             && getLoadedSolution() != null
             && getLoadedSolution().getTypes() != null )
        {
            locationService.setTypes( getLoadedSolution().getTypes() );
        }
    }

    private static void ignoreError(MIError error)
    {
    }

    public static void getAuthenticationDetails( String apiKey, OnAuthDetailsReadyListener onAuthDetailsReadyListener )
    {
        // The gateway is resolved for the key passed in, not the stored one. On success the
        // listener gets HttpClient.getGateway(); on failure it gets null.
        HttpClient.resolveGateway( apiKey, e -> deliverAuthDetails(onAuthDetailsReadyListener, e) );
    }

    private static void deliverAuthDetails(OnAuthDetailsReadyListener onAuthDetailsReadyListener, MIError e)
    {
        if (e == null)
        {
            onAuthDetailsReadyListener.onAuthDetailsReady( HttpClient.getGateway() );
        }
        else
        {
            onAuthDetailsReadyListener.onAuthDetailsReady( null );
        }
    }

    @Nullable
    public static String getAuthToken()
    {
        return authToken;
    }

    public static void setAuthToken( @NonNull String token )
    {
        // An empty token is ignored and leaves any earlier token in place, so this setter cannot
        // reset the token to null.
        if ( !token.isEmpty() )
        {
            authToken = token;
        }
    }

    @Nullable
    public static MPNetworkOptions getNetworkOptions()
    {
        return HttpClient.getNetworkOptions();
    }

    public static void setNetworkOptions( @NonNull MPNetworkOptions networkOptions )
    {
        // retryFailedSteps replaces whatever is set here with its own timeout values.
        HttpClient.setNetworkOptions( networkOptions );
    }

    @Nullable
    public static MPSolution getSolution()
    {
        return getInstance().getLoadedSolution();
    }

    @Nullable
    MPSolution getLoadedSolution()
    {
        // Returns null while terminating or before loadSolution has created the loader; otherwise
        // returns whatever the loader holds, which may also be null.
        if ( !isTerminating2() )
        {
            if ( solutionLoader != null )
            {
                return solutionLoader.getData();
            }
        }
        return null;
    }

    /**
     * Get the SolutionInfo for the current QuadaRix solution.
     */
    @Nullable
    @Deprecated( since = "4.1.0" )
    public static MPSolutionInfo getSolutionInfo()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        MPSolution solutionBinder = getInstance().getLoadedSolution();

        if ( solutionBinder != null )
        {
            return solutionBinder.buildSolutionInfo();
        }

        return null;
    }

    @Nullable
    public static MPVenueCollection getVenues()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        return getInstance().getVenueCollection();
    }

    @Nullable
    MPVenueCollection getVenueCollection()
    {
        if ( !isTerminating2() )
        {
            if ( venueLoader != null )
            {
                return venueLoader.getData();
            }
        }
        // Unlike its siblings, this getter logs whenever it returns null, including the normal
        // case where loading has not started yet.
        MPDebugLog.LogE( "QuadaRix", "Trying to get VenueCollection when: isTerminating(): " + isTerminating2()
                + " and mVenueLoader null: " + (venueLoader == null) );
        return null;
    }

    @Nullable
    public static MPBuildingCollection getBuildings()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        return getInstance().getBuildingCollection();
    }

    @Nullable
    MPBuildingCollection getBuildingCollection()
    {
        if ( !isTerminating2() )
        {
            if ( buildingLoader != null ) return buildingLoader.getData();
        }
        return null;
    }

    @Nullable
    public static MPAppConfig getAppConfig()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        QuadaRix mapsInstance = getInstance();
        if ( !mapsInstance.isTerminating2() )
        {
            if ( mapsInstance.appConfigLoader != null ) return mapsInstance.appConfigLoader.getData();
        }
        return null;
    }

    @Nullable
    public static MPCategoryCollection getCategories()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        QuadaRix mapsInstance = getInstance();
        if ( !mapsInstance.isTerminating2() )
        {
            if ( mapsInstance.categoryLoader != null ) return mapsInstance.categoryLoader.getData();
        }
        return null;
    }

    @Nullable
    public static MPUserRoleCollection getUserRoles()
    {
        if (!SdkChecks.ensureInitialized())
        {
            // Unlike the sibling getters, this one throws instead of returning null when the SDK
            // is not initialized.
            throw new QuadaRixException("QuadaRix not initialized");
        }

        QuadaRix mapsInstance = getInstance();
        if ( !mapsInstance.isTerminating2() )
        {
            if ( mapsInstance.userRoleLoader != null ) return mapsInstance.userRoleLoader.getData();
        }
        return null;
    }

    @Nullable
    public static MPDataSet getDataSet()
    {
        if (!SdkChecks.ensureInitialized())
        {
            return null;
        }

        QuadaRix mapsInstance = getInstance();
        MPDataSet dataSet = null;
        if ( !mapsInstance.isTerminating2() )
        {
            // dataSetFailed turns true once the data set load has completed, so this warning fires
            // on every call before then. The lookup runs in both cases.
            if ( !mapsInstance.dataSetFailed )
            {
                MPDebugLog.LogW( "QuadaRix", "DataSet is not ready yet" );
            }
            // The key comes from resolveApiKey, which throws in developer mode when no key is set.
            // dataSets is created by initializeData.
            String key = mapsInstance.resolveApiKey();
            dataSet = mapsInstance.dataSets.get( key );
        }
        return dataSet;
    }

    @Nullable
    public static MPLocation getLocationById( @Nullable String id )
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            return null;
        }
        // A null or empty id returns null before the service is consulted.
        if ( TextUtils.isEmpty( id ) )
        {
            return null;
        }
        LocationService service = getInstance().locationService;
        if ( service != null )
        {
            return service.getLocationById( id );
        }
        if ( MPDebugLog.isDeveloperMode() )
        {
            throw new QuadaRixException( MPDebugLog.sGeneralTag
                    + "QuadaRix.getLocationById() - [internal] locationService is null" );
        }
        return null;
    }

    @NonNull
    public static List<MPLocation> getLocations()
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            return new ArrayList<>( 1 );
        }
        QuadaRix quadaRix = getInstance();
        List<MPLocation> locations;
        // The service is read and queried under the instance lock, the same lock the location
        // observer holds while notifying. The result is then wrapped as a read-only view.
        synchronized ( quadaRix )
        {
            LocationService service = quadaRix.locationService;
            locations = service != null ? service.getAllLocations() : Collections.emptyList();
        }
        return Collections.unmodifiableList( locations );
    }

    @NonNull
    synchronized List<MPLocation> getAllLocations()
    {
        LocationService service = locationService;
        return service != null ? service.getAllLocations() : Collections.emptyList();
    }

    @AnyThread
    public static void getLocationsAsync( @Nullable MPQuery query, @Nullable MPFilter filter,
            @Nullable OnLocationsReadyListener listener )
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            return;
        }
        QuadaRix quadaRix = getInstance();
        // A missing service is created on the spot, so the search below always has one to call.
        if ( quadaRix.locationService == null )
        {
            quadaRix.locationService = new LocationService();
        }
        LogEntry entry = LogEntry.create( LogDomain.SEARCH, Event.SEARCH_PERFORMED );
        // When filter and query are both given and both descriptions are non-empty, the logged
        // parameters join the filter description and the query string with a comma; filter text f
        // and query text q give f,q. With only one of them non-empty, only that one is logged.
        if ( filter != null && query != null )
        {
            PackageLogger.getInstance();
            StringBuilder builder = new StringBuilder();
            String queryString = query.toLogString();
            String filterString = filter.describeFilters();
            if ( filterString.length() != 0 && queryString.length() != 0 )
            {
                builder.append( filterString );
                builder.append( "," );
                builder.append( queryString );
            } else if ( filterString.length() != 0 )
            {
                builder.append( filterString );
            } else
            {
                builder.append( queryString );
            }
            entry.with( "parameters_used", builder.toString() );
        } else if ( query != null )
        {
            entry.with( "parameters_used", query.toLogString() );
        } else if ( filter != null )
        {
            entry.with( "parameters_used", filter.describeFilters() );
        }
        PackageLogger.getInstance().addEntry( entry );
        // Without a listener, the search event is still logged but no query runs.
        if ( listener != null )
        {
            quadaRix.locationService.getLocationsAsync( query, filter, listener );
        }
    }

    @NonNull
    public static List<MPLocation> getLocationsByExternalIds( @NonNull List<String> externalIds )
    {
        if ( !SdkChecks.ensureInitialized() )
        {
            return new ArrayList<>();
        }
        LocationService service = getInstance().locationService;
        if ( service != null )
        {
            return service.getLocationsByExternalIds( externalIds );
        }
        if ( MPDebugLog.isDeveloperMode() )
        {
            throw new QuadaRixException( MPDebugLog.sGeneralTag
                    + "QuadaRix.getLocationsByIds() - [internal] locationService is null" );
        }
        return new ArrayList<>();
    }

    /**
     * Checks for availability of data collections.
     *
     * @return {@code true} if all data collections are available, false otherwise
     */
    public static boolean checkOfflineDataAvailability()
    {
        // True only when every needed collection loader exists and holds cached data; floor plan,
        // wall and extrusion data count only when the solution enables them. Loaders are
        // created by the load methods, so before the first sync this returns false.
        if (!SdkChecks.requireInitialized(QuadaRix::logOfflineDataNotInitialized))
        {
            return false;
        }

        boolean dataAvailable = false;
        final QuadaRix mpInstance = QuadaRix.getInstance();
        final MPSolution solution = mpInstance.getLoadedSolution();
        // offline data availability check
        if (mpInstance.solutionLoader != null && mpInstance.solutionLoader.hasCachedData() )
        {
            if (mpInstance.appConfigLoader != null && mpInstance.appConfigLoader.hasCachedData() )
            {
                if (mpInstance.categoryLoader != null && mpInstance.categoryLoader.hasCachedData() )
                {
                    if (mpInstance.venueLoader != null && mpInstance.venueLoader.hasCachedData() )
                    {
                        if (mpInstance.buildingLoader != null && mpInstance.buildingLoader.hasCachedData() )
                        {
                            if (mpInstance.userRoleLoader != null && mpInstance.userRoleLoader.hasCachedData() )
                            {
                                if (mpInstance.graphLoader != null && mpInstance.graphLoader.hasCachedData() )
                                {
                                    if (mpInstance.directionsLoader != null && mpInstance.directionsLoader.hasCachedData() )
                                    {
                                        // When a solution is loaded and has a feature disabled,
                                        // that step passes without its loader; with no solution
                                        // loaded, each of the three feature loaders must hold
                                        // cached data. Example: 2D walls off, 3D walls on and
                                        // extrusions off needs only wallLoader cached among the
                                        // three.
                                        if ((solution != null && !Boolean.TRUE.equals(solution.is2DWallsEnabled())) || (mpInstance.floorplanLoader != null && mpInstance.floorplanLoader.hasCachedData()) )
                                        {
                                            if ((solution != null && !Boolean.TRUE.equals(solution.is3DWallsEnabled())) || (mpInstance.wallLoader != null && mpInstance.wallLoader.hasCachedData()) )
                                            {
                                                if ((solution != null && !Boolean.TRUE.equals(solution.is3DExtrusionsEnabled())) || (mpInstance.extrusionLoader != null && mpInstance.extrusionLoader.hasCachedData()) )
                                                {
                                                    dataAvailable = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return dataAvailable;
    }

    /**
     * Checks if a valid API key was used.
     *
     * @return {@code True} when a valid API key was used. {@code False} otherwise.
     */
    public static boolean isAPIKeyValid()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logApiKeyValidNotInitialized))
        {
            return false;
        }
        // Without a live context, the key is reported as valid.
        Context context = getContextSafe();
        if (context != null)
        {
            String apiKey = getApiKeyOrEmpty();
            // Validity is read from shared preferences under a key ending in the stored,
            // lowercased API key, for example APIKeyValidity_abc for key abc. It defaults to true
            // when nothing was stored.
            SharedPreferences prefs = context.getSharedPreferences( "com.quadarix.core.SettingsSharedPreferences", 0 );
            String prefKey = "APIKeyValidity_" + apiKey;
            boolean validity = prefs.getBoolean(prefKey, true );
            return validity;
        }
        return true;
    }

    @Nullable
    static Context getContextSafe()
    {
        // getContextSafe and getContext return the same value. Both create the instance if needed,
        // and both yield null when no context was stored or the context has been collected.
        return getInstance().contextRef != null ? getInstance().contextRef.get() : null;
    }

    @Nullable
    static Context getContext()
    {
        return getInstance().contextRef != null ? getInstance().contextRef.get() : null;
    }

    /**
     * Enable or disable offline mode.
     *
     * @param offlineMode {@code true} to prevent the SDK from downloading data
     */
    public static void setOfflineMode( boolean offlineMode )
    {
        if (!SdkChecks.ensureInitialized()) return;

        // Offline mode is the inverse of NetworkState's download permission.
        NetworkState.setDownloadAllowed(!offlineMode);
    }

    /**
     * Check if the SDK is in offline mode.
     *
     * @return {@code True} if offline mode is enabled, {@code false} otherwise.
     */
    public static boolean isOfflineMode()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logOfflineModeNotInitialized))
        {
            // When the SDK is not initialized, offline mode is reported as on.
            return true;
        }

        return !NetworkState.isDownloadAllowed();
    }

    public static boolean isInitialized()
    {
        return SdkChecks.requireInitialized(QuadaRix::logIsInitializedNotInitialized);
    }

    /**
     * Returns whether QuadaRix is waiting for its initialization before synchronizing.
     */
    static boolean isInitializing()
    {
        // Only STATE_DATA_SYNCHRONIZATION_WAITING counts. The gateway states before it return
        // false.
        if (!SdkChecks.ensureInitialized())
        {
            return false;
        } else
        {
            final QuadaRix mpInstance = QuadaRix.getInstance();
            return mpInstance.state == STATE_DATA_SYNCHRONIZATION_WAITING;
        }
    }

    /**
     * @return {@code True} when QuadaRix with its data collections is fully initialized and
     * ready for use.
     */
    public static boolean isReady()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logIsReadyNotInitialized))
        {
            return false;
        }
        else
        {
            final QuadaRix mpInstance = QuadaRix.getInstance();

            // Only STATE_INITIALIZED counts. During a role application or a resync after
            // initialization, this reports not ready.
            return mpInstance.state == STATE_INITIALIZED;
        }
    }

    static boolean isReadyForSources()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logSyncNotInitialized))
        {
            return false;
        }
        else
        {
            final QuadaRix mpInstance = QuadaRix.getInstance();
            int state = mpInstance.state;
            // Returns true only for STATE_APPLYING_USER_ROLES, STATE_DATA_SYNCHRONIZING and
            // STATE_INITIALIZED, the values 5 to 7. STATE_DATA_SYNCHRONIZATION_READY still counts
            // as too early.
            return state != STATE_DATA_SYNCHRONIZATION_ERROR
                    && state != STATE_NOT_INITIALIZED
                    && state != STATE_DATA_GATEWAY_RESOLVING
                    && state != STATE_DATA_GATEWAY_RESOLVING_DONE
                    && state != STATE_DATA_SYNCHRONIZATION_WAITING
                    && state != STATE_DATA_SYNCHRONIZATION_READY;
        }
    }

    /**
     * @return {@code True} when the device is online, also when QuadaRix isn't initialized.
     */
    static boolean isOnline()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logIsOnlineNotInitialized))
        {
            return true;
        }

        return NetworkState.isNetworkAvailable(null);
    }

    /**
     * Returns whether QuadaRix is currently synchronizing data.
     */
    static boolean isSynchronizingContent()
    {
        if (!SdkChecks.requireInitialized(QuadaRix::logIsSynchronizingNotInitialized))
        {
            return false;
        }
        else
        {
            return getInstance().state == STATE_DATA_SYNCHRONIZING;
        }
    }

    private void deliverResultAsync( OnResultReadyListener completionListener, MIError error)
    {
        // Results go through the async executor and are dropped if termination has started by the
        // time the task runs.
        TaskExecutor.runAsync( () -> deliverUnlessTerminating(completionListener, error) );
    }

    private void deliverUnlessTerminating( OnResultReadyListener completionListener, MIError error )
    {
        if ( isTerminating2() )
        {
            return;
        }
        completionListener.onResultReady(error);
    }

    synchronized void notifySyncReady( @Nullable MIError error)
    {
        // Listeners are notified on the async executor. notifySyncListenersDone walks the list and
        // then empties it, so a registered sync listener is called for one completed sync only.
        if ( syncListeners != null )
        {
            TaskExecutor.runAsync(() -> notifySyncListenersDone( error ));
        }
    }

    private void notifySyncListenersDone( MIError error )
    {
        // The size is read once, before the loop starts.
        for ( int i = 0, n = syncListeners.size(); i < n; ++i )
        {
            OnSyncDataReadyListener listener = syncListeners.get( i );
            if ( listener != null )
            {
                listener.onSyncReady( error );
            }
        }
        syncListeners.clear();
    }

    /**
     * Set the language code.
     */
    public static boolean setLanguage(@NonNull String languageCode)
    {
        // A null or empty code is refused with false before LocaleManager is asked; otherwise
        // LocaleManager's own result is returned. Language changes that LocaleManager reports
        // reach onLanguageChanged through the listener registered in onSolutionLoaded.
        if (!SdkChecks.checkArgument(!TextUtils.isEmpty(languageCode),
                "Given value cannot be null or an empty string"))
        {
            return false;
        }

        return LocaleManager.getInstance().setLanguage(languageCode);
    }

    /**
     * Runs on the serial executor, queued from initializeData. Stored files are deleted only on an
     * upgrade: both stored values must exist, the version string must differ and the new code must
     * be higher. Example: a stored code of 40 with a different name and a current code of 41
     * deletes; a current code of 39 keeps the files. SdkVersionTracker.storeVersion is then called
     * with the current version, and the cache sync listener is registered.
     */
    private void checkSdkVersion(final Context context)
    {
        if (!isInitialized()) return;

        final String sdkVersion = MPSDKVersion.getSDKVersion();
        final int sdkVersionCode = MPSDKVersion.getSDKVersionCode();

        boolean isVersionChanged = false;

        SharedPreferences prefs = context.getSharedPreferences( "com.quadarix.core.SettingsSharedPreferences", 0 );

        final String oldSdkVersion = prefs.getString("MISDKVersion", null);
        final int oldSdkVersionCode = prefs.getInt( "MISDKVersionCode", 0);

        if ( oldSdkVersion != null && oldSdkVersionCode != 0
                && !oldSdkVersion.contentEquals( sdkVersion ) && sdkVersionCode > oldSdkVersionCode )
        {
            isVersionChanged = true;
        }

        if (isVersionChanged)
        {
            GameDetails.deleteDirectory( "" );
        }

        SdkVersionTracker.storeVersion( context, MPSDKVersion.getSDKVersion(), MPSDKVersion.getSDKVersionCode() );

        MPDataSetCacheManager.getInstance().addMPDataSetCacheSyncListener( this::onDataSetCacheSyncStatus );
    }

    private void onDataSetCacheSyncStatus(MPDataSetCache dataSetCache, int syncStatus)
    {
        // Handling is moved onto the serial executor.
        TaskExecutor.runSerial( () -> onDataSetCacheSync( syncStatus, dataSetCache ) );
    }

    private void onDataSetCacheSync(int syncStatus, MPDataSetCache dataSetCache)
    {
        // A content sync starts only for status value 2, only for the cache of the current data
        // set, and only while contentSynced is false. The flag is set before syncContentForVenue,
        // so a later event on the serial executor cannot start another sync.
        if ( syncStatus == 2
                && this.dataSetCache != null
                && dataSetCache.getDataSetId().equals( this.dataSetCache.getDataSetId() )
                && !contentSynced )
        {
            contentSynced = true;
            syncContentForVenue( null );
        }
    }

    public static void load(@NonNull Context context, @NonNull String apiKey, @Nullable final OnQuadaRixReadyListener readyListener)
    {
        // Only an Application context is accepted, so the weak reference below points at a context
        // that lives as long as the process.
        if ( !(context instanceof Application))
        {
            throw new QuadaRixException("Provided context was not an application context!");
        }

        // Any previous instance is torn down first. If another thread is still inside destroy(),
        // this load is stored in deferredDestroy and replayed when that destroy finishes.
        destroy();
        if ( destroying )
        {
            deferredDestroy = () -> reloadAfterDestroy( context, apiKey, readyListener );
            return;
        }

        getInstance().contextRef = new WeakReference<>(context);
        // The state moves to STATE_DATA_GATEWAY_RESOLVING, with listener notification, before the
        // key is stored. From this point, location-source requests wait for initialization.
        getInstance().setState(STATE_DATA_GATEWAY_RESOLVING, null, true);

        // updateApiKey stores the key lowercased, while the validation and initialization below
        // receive apiKey exactly as it was passed.
        getInstance().updateApiKey(apiKey);

        if ( readyListener != null )
        {
            addOnQuadaRixReadyListener( readyListener );
        }

        TaskExecutor.getInstance();
        // Validation and data setup are posted to the main thread, so load() returns before they
        // begin.
        TaskExecutor.runOnMainThread( () -> initializeAfterTerminate( context, apiKey, readyListener ) );
    }

    public static void addOnQuadaRixReadyListener(@NonNull OnQuadaRixReadyListener listener) {
        // Locking the list keeps remove-then-add atomic, so each listener is held once.
        synchronized ( readyListeners ) {
            readyListeners.remove( listener );
            readyListeners.add( listener );
        }
    }

    public static void removeOnQuadaRixReadyListener(@NonNull OnQuadaRixReadyListener listener) {
        synchronized ( readyListeners ) {
            readyListeners.remove( listener );
        }
    }

    private void updateApiKey( @NonNull String newApiKey )
    {
        // Keys are compared in lowercase. Loading the same key again keeps the stored key and
        // starts an event log package only if none is open. A new key restarts the package,
        // flushing an open one first.
        newApiKey = newApiKey.toLowerCase( Locale.ROOT );
        String oldApiKey = apiKey;

        // same key as before
        if ( oldApiKey != null
                && ( TextUtils.isEmpty( oldApiKey ) || newApiKey.equalsIgnoreCase( oldApiKey ) ) )
        {
            if ( !TextUtils.isEmpty( oldApiKey ) )
            {
                PackageLogger packageLogger = PackageLogger.getInstance();
                if ( !packageLogger.hasCurrentPackage() )
                {
                    packageLogger.start(getContext());
                    packageLogger.addEntry(LogEntry.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));
                }
            }
            return;
        }

        // new API key
        if ( newApiKey != null )
        {
            if ( locationService != null )
            {
                locationService.setApiKey( newApiKey );
            }
        }

        apiKey = newApiKey;

        PackageLogger packageLogger = PackageLogger.getInstance();
        if ( packageLogger.hasCurrentPackage() )
        {
            packageLogger.flush();
        }
        packageLogger.start(getContext());
        packageLogger.addEntry(LogEntry.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));

        // notify map controls
        if ( mapControls != null )
        {
            for ( MapControl mapCtrl : mapControls )
            {
                if ( mapCtrl != null )
                {
                    MPDebugLog.LogI( "MapControl", "onQuadaRixAPIKeyChanged() - " + oldApiKey + " -> " + newApiKey );
                }
            }
        }

        // Cached locations are cleared only when an earlier key is being replaced.
        if ( oldApiKey != null )
        {
            if ( locationService != null )
            {
                locationService.clearCache();
            }
        }
    }

    /**
     * The point becomes a zero-size extent, and each overlapping location whose geometry contains
     * the point is sorted by base type. Areas, rooms and floors must share the point's floor index
     * unless that index is Integer.MAX_VALUE, in which case any floor matches. Buildings and
     * venues are taken regardless of floor, and locations without geometry are skipped. Example: a
     * point on floor 2 inside a room on floor 1 adds no room but does add the enclosing building.
     */
    private static void geoCodePoint(MPPoint point, OnGeoCodeResultReadyListener geoCodeResultReadyListener) {
        MPMapExtend mapExtend = new MPMapExtend(point.getLatLng(), point.getLatLng());
        List<MPLocation> overlapping = getInstance().getLocationsOverlapping(mapExtend, Integer.MAX_VALUE);

        MPGeoCodeResult geoCodeResult = new MPGeoCodeResult();

        for (MPLocation location : overlapping) {
            if (location.getGeometry() != null && location.getGeometry().isInside(point.getLatLng())) {

                switch (location.getBaseType()) {
                    case AREA:
                        if (point.getFloorIndex() != Integer.MAX_VALUE) {
                            if (point.getFloorIndex() == location.getFloorIndex()) {
                                geoCodeResult.getAreas().add(location);
                            }
                        } else {
                            geoCodeResult.getAreas().add(location);
                        }
                        break;
                    case ROOM:
                        if (point.getFloorIndex() != Integer.MAX_VALUE) {
                            if (point.getFloorIndex() == location.getFloorIndex()) {
                                geoCodeResult.getRooms().add(location);
                            }
                        } else {
                            geoCodeResult.getRooms().add(location);
                        }
                        break;
                    case FLOOR:
                        if (point.getFloorIndex() != Integer.MAX_VALUE) {
                            if (point.getFloorIndex() == location.getFloorIndex()) {
                                geoCodeResult.getFloors().add(location);
                            }
                        } else {
                            geoCodeResult.getFloors().add(location);
                        }
                        break;
                    case BUILDING:
                        geoCodeResult.getBuildings().add(location);
                        break;
                    case VENUE:
                        geoCodeResult.getVenues().add(location);
                        break;
                    default:
                        break;
                }
            }
        }

        geoCodeResultReadyListener.onGeoCodeResultReady(geoCodeResult);
    }

    public static void reverseGeoCode(@NonNull MPPoint point, OnGeoCodeResultReadyListener geoCodeResultReadyListener) {
        // Runs on the compute executor, so the listener is called on that executor's thread and
        // never synchronously.
        TaskExecutor.runCompute(() -> geoCodePoint(point, geoCodeResultReadyListener));
    }

    @Nullable
    MapControl getMapControl()
    {
        if ( mapControls != null )
        {
            // The list is nulled whenever it becomes empty, so get(0) has an element here and
            // returns the first control added.
            return mapControls.get( 0 );
        }
        return null;
    }

    /**
     * Add MapControl
     */
    boolean addMapControl(@NonNull MapControl mapControl)
    {
        if (mapControls == null)
        {
            mapControls = new ArrayList<>();
        }

        // Duplicates are allowed here, unlike in the listener lists, because nothing is removed
        // before adding.
        if ( !mapControls.add( mapControl ) )
        {
            return false;
        }
        return true;
    }

    /**
     * Remove MapControl
     */
    void removeMapControl(@NonNull MapControl mapControl)
    {
        if (mapControls == null) return;
        mapControls.remove(mapControl);
        if (mapControls.isEmpty()) mapControls = null;
    }

    /**
     * Starts a synchronization run if the current state allows it, otherwise reports why it can't
     * or waits until initialization is done.
     */
    boolean synchronizeContentInternal(final boolean rerunData, @Nullable final OnSyncDataReadyListener syncDataReadyListener)
    {
        final int currentState = state;
        String errorMessage = null;
        MIError error = null;

        // The states map to three outcomes. NOT_INITIALIZED, SYNCHRONIZING and
        // SYNCHRONIZATION_ERROR fail at once through the listener and return false. The gateway
        // and waiting states set only a message and wait below. STATE_DATA_SYNCHRONIZATION_READY,
        // STATE_APPLYING_USER_ROLES and STATE_INITIALIZED fall through without a message and start
        // a sync.
        switch (currentState)
        {
            case STATE_NOT_INITIALIZED:
                errorMessage = "synchronizeContent: QuadaRix hasn't been initialized yet (state = STATE_NOT_INITIALIZED)";
                error = new MIError(20, "QuadaRix"
                        + ".synchronizeContent() was called before calling QuadaRix.initialize() or after QuadaRix.onApplicationTerminate() was called");
                break;
            case STATE_DATA_GATEWAY_RESOLVING:
            case STATE_DATA_GATEWAY_RESOLVING_DONE:
            case STATE_DATA_SYNCHRONIZATION_WAITING:
                errorMessage = "synchronizeContent: QuadaRix is still initializing, setting up a listener for when it's done...";
                break;
            case STATE_DATA_SYNCHRONIZING:
                errorMessage = "synchronizeContent: QuadaRix is still synchronizing (state = STATE_DATA_SYNCHRONIZING)";
                error = new MIError(20, "QuadaRix"
                        + ".synchronizeContent() called while the previous call to synchronizeContent() didn't finish");
                break;
            case STATE_DATA_SYNCHRONIZATION_ERROR:
                errorMessage = "synchronizeContent: QuadaRix has failed initialization with the current API key (state = STATE_DATA_SYNCHRONIZATION_ERROR)";
                error = new MIError(100, "QuadaRix"
                        + ".synchronizedContent() called with invalid API key");
                break;
        }

        if ( errorMessage != null && error != null)
        {
            MPDebugLog.LogW("QuadaRix", errorMessage);

            if (syncDataReadyListener != null) syncDataReadyListener.onSyncReady(error);

            return false;
        }

        // A key change leaves syncPending set, so a call with rerunData false is parked and
        // reported as accepted; resetSyncListener replays it after the language-triggered sync.
        // rerunData true skips this check.
        if (!rerunData && syncPending)
        {
            // a language change is in progress; retry once it is handled
            deferredResultListener = ( e ) -> resetSyncListener( syncDataReadyListener, e );
            return true;
        }

        // Outside the initializing states, a call with rerunData false reloads the solution first,
        // and a rerun continues directly. Both paths end in continueSync with the state read on
        // entry.
        if (currentState != STATE_DATA_GATEWAY_RESOLVING && currentState != STATE_DATA_GATEWAY_RESOLVING_DONE && currentState != STATE_DATA_SYNCHRONIZATION_WAITING)
        {
            if (!rerunData)
                loadSolution( ( e ) -> continueSyncAfterError(currentState, syncDataReadyListener, e ) );
            else
                continueSync( currentState, syncDataReadyListener);
        } else {
            // The state is set without notifying listeners. The callback is removed and then added
            // again, so at most one copy waits, and the listener passed in replaces any earlier
            // pending one.
            setState(STATE_DATA_SYNCHRONIZATION_WAITING, null, false);

            pendingSyncListener = syncDataReadyListener;

            StateListener handle = this.stateCallback;
            synchronized ( this ) {
                if ( stateListeners != null )
                {
                    stateListeners.remove( handle );
                    if ( stateListeners.isEmpty() )
                    {
                        stateListeners = null;
                    }
                }
            }

            addStateListener( this.stateCallback );
        }

        return true;
    }

    private void onWaitingStateChanged( int newState, int oldState )
    {
        // Called on every state change; only arrival at STATE_DATA_SYNCHRONIZATION_READY continues
        // the parked sync.
        if ( newState == STATE_DATA_SYNCHRONIZATION_READY )
        {
            continueSync( newState, pendingSyncListener );
        }
    }

    @AnyThread
    private void continueSync( int currentState, @Nullable final OnSyncDataReadyListener syncDataReadyListener )
    {
        MPDebugLog.LogI("QuadaRix", "continueSynchronizeContent() state:" + currentState);

        // Registers the listener for completion, clears flag 64, deselects the location of the
        // first map control on the main thread and invalidates its display. It then queues the
        // sync on the serial executor, so the sync starts after any serial task queued before it.
        if (syncDataReadyListener != null) addSyncListener(syncDataReadyListener);

        stateFlags.clear( 64 );

        MapControl activeMapControl = getInstance().getMapControl();
        if ( activeMapControl != null )
        {
            TaskExecutor.runOnMainThread( () -> activeMapControl.deSelectLocation() );

            // invalidate() runs on the current thread, unlike the deselection, which is posted to
            // the main thread.
            activeMapControl.getDisplayManager().invalidate();
        }

        TaskExecutor.runSerial( this::onContentSynchronized );
    }

    private void notifyStateChanged( int newState, int oldState )
    {
        if (stateListeners != null)
        {
            // Create a copy of the stateListeners so that we don't modify an iterator
            List<StateListener> listeners = new ArrayList<>( stateListeners );
            for (int i = 0, n = listeners.size(); i < n; ++i)
            {
                StateListener listener = listeners.get(i);
                if (null != listener)
                {
                    listener.onStateChanged(newState, oldState);
                }
            }
        }

        // Map controls are only logged here, not called.
        if ( mapControls != null )
        {
            for ( MapControl mapCtrl : mapControls )
            {
                if ( mapCtrl != null )
                {
                    MPDebugLog.LogI( "MapControl", "onQuadaRixStateChanged() - " + StateNames.getStateName( oldState ) + " -> " + StateNames.getStateName( newState ) );
                }
            }
        }
    }

    /**
     * ProviderInstaller updates the device's security provider through Google Play services. A
     * repairable failure is ignored and a missing Play services install is only logged, so
     * initialization continues in both cases.
     */
    private static void initializeSecurityAndValidate( @NonNull Context context, @NonNull String apiKey ) throws QuadaRixException
    {
        try
        {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e)
        {
        } catch (GooglePlayServicesNotAvailableException e)
        {
            Log.e( "SecurityException", "Google Play Services not available." );
        }

        MPDataSetCacheManager.initialize(context);

        // Without a network the key cannot be checked, so data is initialized straight away. When
        // online, the key is validated first.
        if (!NetworkState.isNetworkAvailable(context))
        {
            getInstance().initializeData(context, apiKey, true);
        } else
        {
            MPApiKeyValidator.checkAPIKeyValidity(apiKey, e -> onApiKeyValidated( context, apiKey, e ));
        }
    }

    private static void onApiKeyValidated(
            @NonNull final Context context,
            @NonNull final String apiKey,
            @Nullable final MIError error )
    {
        // A rejected key still goes ahead when a cached data set exists for it. Only a rejected
        // key without a cache fails, and that failure notifies the ready listeners without
        // clearing them.
        if ( error == null )
        {
            getInstance().initializeData(context, apiKey, true);
        } else if ( MPDataSetCacheManager.getInstance().getDataSetByID( apiKey ) != null )
        {
            getInstance().initializeData(context, apiKey, true);
        } else
        {
            notifyReadyListeners( error, false );
            MPDebugLog.LogE( "QuadaRix", "Invalid QuadaRix API key" );
        }
    }

    /**
     * Reloads the data collections whose errors are in the error list.
     */
    @SuppressLint("SwitchIntDef")
    void retryFailedSteps(MPVenue mpVenue)
    {
        // The latch counts one step per recorded error. The list is copied and cleared before
        // retrying, so handleSyncStepResult can record new failures into the same static list.
        // Codes with no matching loader count down straight away. Example: errors 1007 and 1009
        // reload venues and buildings and wait for two callbacks.
        final CountDownLatch latch = new CountDownLatch( errors.size() );
        ArrayList<MIError> errors2 = new ArrayList<>(errors);
        errors.clear();

        // Each retry round sets network options with connection and read timeouts of 100000 before
        // reloading.
        setNetworkOptions( new MPNetworkOptions.Builder().setConnectionTimeout( 100_000 ).setReadTimeout( 100_000 ).build() );

        for (MIError error : errors2)
        {
            switch (error.code)
            {
                case 1003:
                    loadAppConfig( e -> onSyncStepDone1( latch, e ) );
                    break;
                case 1007:
                    loadVenueCollection( e -> onSyncStepDone5( latch, e ) );
                    break;
                case 1009:
                    loadBuildingCollection( e -> onSyncStepDone2( latch, e ) );
                    break;
                case 1011:
                    loadCategoryCollection( e -> onSyncStepDone3( latch, e ) );
                    break;
                case 1022:
                    loadGraph( e -> onSyncStepDone4( latch, e ) );
                    break;
                case 1038:
                    loadUserRoleCollection( e -> onSyncStepDone6( latch, e ) );
                    break;
                case 1041:
                    loadDirections( e -> onSyncStepDone10( latch, e ) );
                    break;
                case 1043:
                    loadFloorplans( e -> onSyncStepDone7( latch, e ) );
                    break;
                case 1045:
                    loadWalls( e -> onSyncStepDone9( latch, e ) );
                    break;
                case 1046:
                    loadExtrusions( e -> onSyncStepDone8( latch, e ) );
                    break;
                default:
                    latch.countDown();
                    break;
            }
        }
        try
        {
            // An interrupt ends the wait early.
            latch.await();
        } catch (InterruptedException e)
        {
        }
        // finishSync calls back into this method while errors remain, so failed steps are retried
        // round after round until a round completes without errors, or until termination starts or
        // isInitialized returns false.
        finishSync( errors, mpVenue );
    }

    /**
     * onSyncStepDone1 through onSyncStepDone20 all forward to handleSyncStepResult with the shared
     * error list; the numbers only give each step its own callback.
     */
    private void onSyncStepDone1( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone2( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone3( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone4( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone5( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone6( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone7( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone8( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone9( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone10( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    /**
     * Besides counting the step, a successful app config load applies the config's event logging
     * settings to PackageLogger.
     */
    private void onAppConfigStepDone( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
        if ( error == null )
        {
            // apply the event logging configuration of the app config
            if ( appConfigLoader != null )
            {
                MPAppConfig appConfig = appConfigLoader.getData();
                if ( appConfig != null )
                {
                    EventLoggingConfig config = appConfig.getEventLoggingConfig();
                    PackageLogger.getInstance().setLoggingConfig(config);
                }
            }
        }
    }

    private void onSyncStepDone11( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone12( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone13( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone14( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone15( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone16( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone17( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone18( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone19( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    private void onSyncStepDone20( CountDownLatch latch, MIError error )
    {
        handleSyncStepResult(latch, error, errors);
    }

    /**
     * Any completion of the data set load, with or without an error, sets the flag. This load is
     * not counted in the sync latch.
     */
    private void onDataSetLoadDone( MIError error )
    {
        dataSetFailed = true;
    }

    /**
     * Called when a synchronizeContent() call has been requested
     */
    @WorkerThread
    void syncContentForVenue(@Nullable MPVenue venue)
    {
        // A fresh error list replaces the static one before loading. The venue argument is not
        // passed on; loadAllData receives null.
        if ( isTerminating2() ) return;

        setState(STATE_DATA_SYNCHRONIZING, null, false);

        errors = new ArrayList<>(2);
        loadSolution( e -> loadAllData( null, e ) );
    }

    /**
     * Synchronized on the instance, the same lock used by addStateListener and by the
     * location-source cleanup.
     */
    private synchronized void removeStateListener( @NonNull StateListener stateListener )
    {
        if ( stateListeners != null )
        {
            stateListeners.remove( stateListener );
            if ( stateListeners.isEmpty() ) stateListeners = null;
        }
    }

    synchronized void addStateListener( @NonNull StateListener stateListener )
    {
        // Remove-then-add keeps each listener once and moves a re-added one to the end.
        if (stateListeners == null) stateListeners = new ArrayList<>(2);
        stateListeners.remove(stateListener);
        stateListeners.add(stateListener);
    }

    /**
     * Any failed step moves the state to STATE_NOT_INITIALIZED with notification and hands the
     * error to the ready listeners, clearing them, before the error is recorded. The latch is
     * counted down in every case, so the waiting thread is never left one short.
     */
    private void handleSyncStepResult(@NonNull CountDownLatch latch, @Nullable MIError error, @NonNull List<MIError> errors)
    {
        if ( error != null )
        {
            setState( STATE_NOT_INITIALIZED, error, true );

            notifyReadyListeners(error, true );
            errors.add(error);
        }
        latch.countDown();
    }

    /**
     * The gateway error is not checked before the solution loads. It is forwarded to the ready
     * listeners only after a successful solution load.
     */
    private void onGatewayResolved(boolean rerunData, MIError error)
    {
        loadSolution( e -> onSolutionLoaded(rerunData, error, e) );
    }

    /**
     * On success, the solution is given to LocaleManager, the language and key listeners are
     * registered, and the state is set at once through setStateFromSync with a null error. Every
     * shown caller of initializeData passes true for the flag, so this moves the state to
     * STATE_DATA_SYNCHRONIZATION_READY. A solution failure instead drops the state to
     * STATE_NOT_INITIALIZED and notifies the ready listeners.
     */
    private void onSolutionLoaded( boolean rerunData, MIError error, MIError solutionError )
    {
        if ( solutionError != null )
        {
            setState( STATE_NOT_INITIALIZED, solutionError, true );
            notifyReadyListeners( solutionError, true );
        } else
        {
            if ( getSolution() != null )
            {
                LocaleManager.getInstance().setSolution( getSolution() );
            }
            OnResultReadyListener listener = e -> setStateFromSync( rerunData, e );
            LocaleManager.getInstance().addLanguageListener( languageListener );
            LocaleManager.getInstance().addApiKeyListener( apiKeyListener );
            listener.onResultReady( null );
            LocaleManager.getInstance().refresh();
            scheduleLocationTypesUpdate();
            if ( error != null )
            {
                notifyReadyListeners( error, true );
            }
        }
    }

    /**
     * The sync, location and position listener lists are emptied and nulled. State and ready
     * listeners are not touched here.
     */
    private void clearListeners()
    {
        if ( syncListeners != null )
        {
            syncListeners.clear();
            syncListeners = null;
        }
        if ( locationListeners != null )
        {
            locationListeners.clear();
            locationListeners = null;
        }
        if ( positionListeners != null )
        {
            positionListeners.clear();
            positionListeners = null;
        }
    }

    /**
     * Runs on the serial executor, queued by continueSync.
     */
    private void onContentSynchronized()
    {
        syncContentForVenue( null );
        contentSynced = true;
        MPDebugLog.LogI( "QuadaRix", "continueSynchronizeContent() done" );
    }

    /**
     * Synchronize QuadaRix content.
     *
     * @return True when QuadaRix will download data and false if the call is ignored.
     */
    @AnyThread
    public static boolean synchronizeContent( @Nullable OnSyncDataReadyListener syncDataReadyListener)
    {
        // Returns false when the SDK is not initialized or the current state rejects the call. A
        // call that is parked or waiting still returns true.
        if (!SdkChecks.ensureInitialized())
        {
            return false;
        }
        MPDebugLog.LogI("QuadaRix", "synchronizeContent()");

        QuadaRix mapsInstance = getInstance();

        return mapsInstance.synchronizeContentInternal(false, syncDataReadyListener);
    }

    void finishSync(@NonNull List<MIError> errors, @Nullable MPVenue venue )
    {
        // These checks come first, so a teardown that happens during the latch wait stops the sync
        // here.
        if ( isTerminating2() || !isInitialized() ) return;

        if (!errors.isEmpty())
        {
            retryFailedSteps( venue );
            return;
        }

        if ( deferredSyncListener != null )
        {
            TaskExecutor.runAsync( this::notifyDeferredSyncReady );
        }

        // Locations load next. Their completion leads to initHelpersAndCheck, which builds the
        // display rules and completes initialization with the collected errors.
        loadLocations( e -> initHelpersAndCheck( errors, e ) );

        MPVenueCollection localVenues = getVenueCollection();
        MPBuildingCollection localBuildings = getBuildingCollection();
        MPCategoryCollection localCategories = null;
        if ( !isTerminating2() && categoryLoader != null )
        {
            localCategories = categoryLoader.getData();
        }

        // The location service gets venue, building and category data only when all three
        // collections and the service exist. The update runs on the compute executor.
        if ( localVenues != null
                && localBuildings != null
                && localCategories != null
                && locationService != null )
        {
            onLocationDataReady( localVenues.getVenueList(), localBuildings.buildings, localCategories.getCategoryList() );
        }
    }

    private void notifyDeferredSyncReady()
    {
        deferredSyncListener.onSyncReady( null );
        deferredSyncListener = null;
    }

    /**
     * Several errors are wrapped into one MIError with code 1000 that carries the list; an empty
     * list means success with a null error. The change to STATE_INITIALIZED happens first, then
     * map controls and LiveDataManager are told, and the sync listeners come last.
     */
    private void completeInitialization( List<MIError> errorList )
    {
        MIError error;
        if ( !errorList.isEmpty() )
        {
            error = new MIError( 1000, errorList );
        } else
        {
            error = null;
        }
        setStateAndNotify( STATE_INITIALIZED, error );
        if ( mapControls != null )
        {
            for ( MapControl mapCtrl : mapControls )
            {
                if ( mapCtrl != null )
                {
                    mapCtrl.onSyncCompleted();
                }
            }
        }
        if ( LiveDataManager.isInitialized() )
        {
            LiveDataManager.getInstance().onApplicationStateChanged( true );
        }
        notifySyncReady( error );
    }

    /**
     * A graph delivered in the callback always replaces the directions service's graph. When the
     * callback carries none, the loader's data is used only if the service has no graph yet.
     * Example: a callback with an object sets the graph; a later callback with null leaves the
     * existing graph in place. The listener gets the load error in every case.
     */
    private void onGraphLoaded( OnResultReadyListener completionListener, CharlieProduct o, MIError error )
    {
        if ( error == null )
        {
            boolean wasFetched = o == null;

            CharlieProduct graph = ( o != null ) ? o : graphLoader.getData();

            if ( !wasFetched || !MPDirectionsService.hasGraphData() )
            {
                if ( graph != null )
                {
                    MPDirectionsService.setGraphData( graph );
                }
                else
                {
                    MPDebugLog.Assert(false, "loadGraphData() --> No graph to be set");
                }
            }
        }

        completionListener.onResultReady( error );
    }

    /**
     * Follows the same rule as onGraphLoaded, but for route data and without the assertion. A null
     * result with no fallback data is skipped without a log entry.
     */
    private void onDirectionsLoaded( OnResultReadyListener completionListener, RouteLayerResult o, MIError error )
    {
        if ( error == null )
        {
            boolean wasFetched = o == null;
            RouteLayerResult data = (o != null) ? o : directionsLoader.getData();
            if ( (!wasFetched || !MPDirectionsService.hasRouteData()) && data != null )
            {
                MPDirectionsService.setRouteData(data);
            }
        }
        completionListener.onResultReady( error );
    }

    /**
     * Successful data sets are stored under the current API key. A callback without an object
     * falls back to the loader's data only when nothing is stored for that key yet. dataSets is
     * null until initializeData runs, and the listener here may be null.
     */
    private void onDataSetLoaded( OnResultReadyListener completionListener, MPDataSet o, MIError error )
    {
        if ( error == null )
        {
            String key = resolveApiKey();

            if ( dataSets != null )
            {
                if ( o != null )
                {
                    dataSets.put( key, o );
                } else if ( dataSets.get( key ) == null )
                {
                    MPDataSet data = dataSetLoader.getData();
                    if ( data != null )
                    {
                        dataSets.put( key, data );
                    }
                }
            }
        }

        if ( completionListener != null )
        {
            completionListener.onResultReady( error );
        }
    }

    private void updateLocationServiceData( @NonNull List<MPVenue> venues, @NonNull List<MPBuilding> buildings, @NonNull List<MPCategory> categories )
    {
        LocationService service = locationService;
        // Logs a warning and drops the update when the service is gone, as it is after terminate2.
        if (service == null)
        {
            Log.w("MAPS:", "locationService is null");
        } else {
            service.updateData(venues, buildings, categories);
        }
    }

    /**
     * The caller's errors are copied, so the location error can be added without touching the
     * static list. A new MapSolution replaces any earlier one on every sync. Without a solution,
     * error 1035 is added and initialization completes at once.
     */
    private void initHelpersAndCheck( final List<MIError> errors, MIError error )
    {
        List<MIError> errorsArgList = new ArrayList<>(errors);
        if ( error != null )
        {
            errorsArgList.add( error );
        }

        displayRuleManager = new MapSolution();

        MPSolution solutionData = getSolution();
        if ( solutionData != null )
        {
            displayRuleManager.initialize( solutionData, e -> collectErrorAndComplete( errorsArgList, e ) );
        } else
        {
            errorsArgList.add( new MIError( 1035 ) );
            completeInitialization( errorsArgList );
        }
    }

    private void collectErrorAndComplete( List<MIError> errorsArgList, MIError e )
    {
        if ( e != null )
        {
            errorsArgList.add( e );
        }
        completeInitialization( errorsArgList );
    }

    /**
     * Each load method creates its loader lazily on first use, with the key and, where one is
     * taken, the language current at that time. Later language changes reach existing loaders
     * through onLanguageChanged. The typed result is dropped here, and only the error is passed
     * on.
     */
    void loadSolution( @NonNull OnResultReadyListener completionListener )
    {
        if ( solutionLoader == null )
        {
            solutionLoader = new SolutionLoader( contextRef, getAPIKey() );
        }

        solutionLoader.load( ( o, error ) -> deliverSolutionResult( completionListener, o, error ) );
    }

    private static void deliverSolutionResult( OnResultReadyListener completionListener, MPSolution o, MIError error )
    {
        completionListener.onResultReady( error );
    }

    void loadAppConfig(@NonNull OnResultReadyListener completionListener)
    {
        if ( appConfigLoader == null )
        {
            appConfigLoader = new AppConfigResource(contextRef, getAPIKey(), getLanguage());
        }

        appConfigLoader.load((o, error) -> deliverAppConfigResult(completionListener, o, error));
    }

    private static void deliverAppConfigResult(OnResultReadyListener completionListener, MPAppConfig o, MIError error)
    {
        completionListener.onResultReady(error);
    }

    void loadBuildingCollection( @NonNull OnResultReadyListener completionListener)
    {
        if ( buildingLoader == null )
        {
            buildingLoader = new BuildingCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        buildingLoader.load((o, error) -> deliverBuildingResult( completionListener, o, error ));
    }

    private static void deliverBuildingResult( OnResultReadyListener completionListener, MPBuildingCollection o, MIError error )
    {
        completionListener.onResultReady(error);
    }

    void loadVenueCollection( @NonNull OnResultReadyListener completionListener)
    {
        if ( venueLoader == null )
        {
            venueLoader = new VenueCollectionTask(contextRef, getAPIKey(), getLanguage());
        }

        venueLoader.load((o, error) -> deliverVenueResult( completionListener, o, error ));
    }

    private static void deliverVenueResult( OnResultReadyListener completionListener, MPVenueCollection o, MIError error )
    {
        completionListener.onResultReady(error);
    }

    void loadUserRoleCollection( @NonNull OnResultReadyListener categoryDataCompletionListener)
    {
        if ( userRoleLoader == null )
        {
            userRoleLoader = new MPUserRoleCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        userRoleLoader.load((o, error) -> deliverUserRoleResult( categoryDataCompletionListener, o, error ));
    }

    private static void deliverUserRoleResult( OnResultReadyListener categoryDataCompletionListener, MPUserRoleCollection o, MIError error )
    {
        categoryDataCompletionListener.onResultReady(error);
    }

    void loadCategoryCollection( @NonNull OnResultReadyListener categoryDataCompletionListener)
    {
        if ( categoryLoader == null )
        {
            categoryLoader = new CategoryCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        categoryLoader.load((o, error) -> deliverCategoryResult( categoryDataCompletionListener, o, error ));
    }

    private static void deliverCategoryResult( OnResultReadyListener categoryDataCompletionListener, MPCategoryCollection o, MIError error )
    {
        categoryDataCompletionListener.onResultReady(error);
    }

    /**
     * Floor plans load only when the solution enables 2D walls. Otherwise, including when no
     * solution is loaded, the listener gets null at once, which counts as success in the sync
     * latch. The loader is created in either case.
     */
    void loadFloorplans(@NonNull OnResultReadyListener completionListener)
    {
        if ( floorplanLoader == null )
        {
            floorplanLoader = new MapFeatureLoader(contextRef, "floorplan", getAPIKey());
        }

        if ( getSolution() != null && Boolean.TRUE.equals(getSolution().is2DWallsEnabled()) )
        {
            floorplanLoader.load((o, error) -> deliverFloorplanResult( completionListener, o, error ));
        }
        else
        {
            completionListener.onResultReady(null);
        }
    }

    private static void deliverFloorplanResult( OnResultReadyListener callback, DataBinder o, MIError error )
    {
        callback.onResultReady(error);
    }

    /**
     * Follows the floor-plan pattern, keyed on the 3D walls setting.
     */
    void loadWalls(@NonNull OnResultReadyListener callback)
    {
        if ( wallLoader == null )
        {
            wallLoader = new MapFeatureLoader(contextRef, "wall", getAPIKey());
        }

        if ( getSolution() != null && Boolean.TRUE.equals(getSolution().is3DWallsEnabled()) )
        {
            wallLoader.load((o, error) -> deliverWallResult( callback, o, error ));
        }
        else
        {
            callback.onResultReady(null);
        }
    }

    private static void deliverWallResult( OnResultReadyListener completionListener, DataBinder o, MIError error )
    {
        completionListener.onResultReady(error);
    }

    /**
     * Follows the floor-plan pattern, keyed on the 3D extrusions setting.
     */
    void loadExtrusions(@NonNull OnResultReadyListener completionListener)
    {
        if ( extrusionLoader == null )
        {
            extrusionLoader = new MapFeatureLoader(contextRef, "extrusion", getAPIKey());
        }

        if ( getSolution() != null && Boolean.TRUE.equals(getSolution().is3DExtrusionsEnabled()) )
        {
            extrusionLoader.load((o, error) -> deliverExtrusionResult( completionListener, o, error ));
        }
        else
        {
            completionListener.onResultReady(null);
        }
    }

    private static void deliverExtrusionResult( OnResultReadyListener completionListener, DataBinder o, MIError error )
    {
        completionListener.onResultReady(error);
    }

    /**
     * Unlike the other loaders, graph and directions results are installed into
     * MPDirectionsService before the listener is told.
     */
    void loadGraph(@NonNull OnResultReadyListener completionListener)
    {
        if ( graphLoader == null )
        {
            graphLoader = new TrackingLocation(contextRef, getAPIKey(), getLanguage());
        }

        graphLoader.load((o, error) -> onGraphLoaded(completionListener, o, error));
    }

    void loadDirections(@NonNull OnResultReadyListener completionListener)
    {
        if ( directionsLoader == null )
        {
            directionsLoader = new RouteLayerLoadTask(contextRef, getAPIKey(), getLanguage());
        }

        directionsLoader.load((o, error) -> onDirectionsLoaded(completionListener, o, error));
    }

    private void loadDataSet(@Nullable OnResultReadyListener completionListener)
    {
        if ( dataSetLoader == null )
        {
            // The data set loader gets null where the other loaders take a language.
            dataSetLoader = new DataSetLoader(contextRef, getAPIKey(), null);
        }

        dataSetLoader.load((o, error) -> onDataSetLoaded(completionListener, o, error));
    }

    /**
     * continueDataSetCacheSync starts sync rounds again while the cache still needs syncing, and
     * reports null only once needsSync() is false. With no cache, an error is reported at once.
     */
    void syncDataSetCache(@NonNull OnResultReadyListener completionListener)
    {
        MPDataSetCache cache = this.dataSetCache;
        if ( cache != null )
        {
            cache.getSyncController().sync( null, () -> continueDataSetCacheSync( completionListener ) );
        } else
        {
            completionListener.onResultReady( new MIError( MIErrorEnum.UNKNOWN_ERROR, "Current dataset cache was unexpected null!" ) );
        }
    }

    private void continueDataSetCacheSync( OnResultReadyListener completionListener )
    {
        if ( dataSetCache.needsSync() )
        {
            syncDataSetCache( completionListener );
        } else
        {
            completionListener.onResultReady( null );
        }
    }

    /**
     * Without a context, or while terminating, nothing runs and the completion listener is not
     * called. A service without sources gets the default ones attached, and a service with sources
     * is reloaded; either way the completion arrives through their status callback.
     */
    void loadLocations(@NonNull OnResultReadyListener completionListener)
    {
        if ( getContextSafe() != null && !isTerminating2() )
        {
            if ( locationService == null )
            {
                locationService = getInstance().locationService;
            }
            LocationService service = locationService;
            if ( service != null )
            {
                // Without sources, the defaults are attached by passing null. With sources, the
                // completion listener is installed before the reload is queued, so the status
                // callback finds it.
                if ( !service.hasSources() )
                {
                    attachLocationSources( null, e -> deliverResultAsync( completionListener, e ) );
                } else
                {
                    sourcesCompletionListener = e -> deliverResultAsync( completionListener, e );
                    TaskExecutor.runCompute( this::reloadLocationService );
                }
            } else
            {
                // Reports error 1040 asynchronously when no location service exists.
                TaskExecutor.runAsync( () -> deliverTerminatedError( completionListener ) );
            }
        }
    }

    void onLocationDataReady(@NonNull final List<MPVenue> venues, @NonNull final List<MPBuilding> buildings, @NonNull final List<MPCategory> categories)
    {
        // The lists are passed to the compute executor without being copied here.
        TaskExecutor.runCompute(() -> updateLocationServiceData(venues, buildings, categories));
    }

    synchronized void addSyncListener( @NonNull OnSyncDataReadyListener stateListener )
    {
        // Synchronized with notifySyncReady. Remove-then-add keeps each listener once.
        if ( syncListeners == null ) syncListeners = new ArrayList<>(2);

        syncListeners.remove(stateListener);
        syncListeners.add(stateListener);
    }

    void addLocationListener( @NonNull MediaMemberContentRepository listener )
    {
        if ( locationListeners == null ) locationListeners = new ArrayList<>(2);

        locationListeners.remove( listener );
        locationListeners.add( listener );
    }

    void removeLocationListener( @NonNull MediaMemberContentRepository listener )
    {
        if ( locationListeners == null ) return;

        locationListeners.remove( listener );
        if ( locationListeners.isEmpty() )
        {
            locationListeners = null;
        }
    }

    private void setStateFromSync(boolean rerunData, MIError error)
    {
        // rerunData true, which every shown initializeData caller passes, leads to
        // STATE_DATA_SYNCHRONIZATION_READY; false resets the state to STATE_NOT_INITIALIZED.
        setState(rerunData ? STATE_DATA_SYNCHRONIZATION_READY : STATE_NOT_INITIALIZED, error, true);
    }

    private void setStateAndNotify( int state, @Nullable MIError error )
    {
        setState( state, error, true );
    }

    private void loadAllData(MPVenue venue, MIError error)
    {
        // A solution error stops the sync and notifies the ready listeners. Status 408 sets
        // STATE_DATA_SYNCHRONIZATION_READY, which synchronizeContentInternal accepts for a later
        // attempt. Any other status sets STATE_DATA_SYNCHRONIZATION_ERROR, carrying that status.
        if ( error != null )
        {
            notifyReadyListeners( error, true );

            int status = error.status;
            if ( status != 408 )
            {
                setState( STATE_DATA_SYNCHRONIZATION_ERROR, new MIError( 10, status ), true );
            } else
            {
                setState( STATE_DATA_SYNCHRONIZATION_READY, null, true );
            }
            return;
        }

        LocaleManager.getInstance().refresh();

        // Eleven callbacks follow, one per latch count: app config, venues, buildings, categories,
        // floor plans, extrusions, walls, user roles, graph, directions and the data set cache.
        // Adding or removing a step must change this count, or await() either waits forever or
        // returns early. loadDataSet is not counted.
        final CountDownLatch latch = new CountDownLatch( 11 );

        loadAppConfig( e -> onAppConfigStepDone( latch, e ) );
        loadVenueCollection( e -> onSyncStepDone11( latch, e ) );
        loadBuildingCollection( e -> onSyncStepDone12( latch, e ) );
        loadCategoryCollection( e -> onSyncStepDone13( latch, e ) );
        loadFloorplans( e -> onSyncStepDone14( latch, e ) );
        loadExtrusions( e -> onSyncStepDone15( latch, e ) );
        loadWalls( e -> onSyncStepDone16( latch, e ) );
        loadUserRoleCollection( e -> onSyncStepDone17( latch, e ) );
        loadGraph( e -> onSyncStepDone18( latch, e ) );
        loadDirections( e -> onSyncStepDone19( latch, e ) );
        syncDataSetCache( e -> onSyncStepDone20( latch, e ) );
        loadDataSet( this::onDataSetLoadDone );

        try
        {
            // Blocks this thread until all eleven steps have reported, so finishSync sees every
            // error they recorded.
            latch.await();
        } catch ( InterruptedException e )
        {
        }
        finishSync( errors, venue );
    }

    /**
     * Resets per-load state and picks or creates the BASIC-scope data set cache for the key. It
     * also registers the configuration callbacks that terminate2 unregisters, and moves the state
     * to STATE_DATA_GATEWAY_RESOLVING_DONE. The gateway is resolved only when online with no
     * cached data set for the stored key; otherwise onGatewayResolved runs at once with no error.
     * offLineMode is forwarded as the rerunData flag.
     */
    void initializeData( @NonNull Context context, @NonNull String apiKey, boolean offLineMode )
    {
        GameDetails.initPaths(context);
        dataSets = new HashMap<>(1);
        query = new MPQuery.Builder().build();

        new MPFilter.Builder()
                .setMapExtend( new MPMapExtend( new MPLatLng( 0.0, 0.0 ), new MPLatLng( 0.0, 0.0 ) ) )
                .setFloorIndex( 0 )
                .build();
        // Listeners registered for a previous load are dropped before the new load starts.
        clearListeners();

        this.imageProvider = new MPImageProvider();
        QuadaRix quadaRix = getInstance();
        Context context1 = getContext();
        if (context1 != null)
        {
            MPDataSetCacheManager.initialize( context1 );
            MPDataSetCacheManager cm = MPDataSetCacheManager.getInstance();
            // Looked up by apiKey as it was passed to load(), while the gateway check below uses
            // the stored, lowercased key.
            MPDataSetCache existingCache = cm.getDataSetByID( apiKey );
            if ( existingCache != null )
            {
                quadaRix.dataSetCache = existingCache;
            } else
            {
                quadaRix.dataSetCache = cm.addDataSetWithCachingScope( apiKey, MPDataSetCacheScope.BASIC );
            }
        }

        TaskExecutor.runSerial( () -> checkSdkVersion( context ) );

        environmentHelper = new DisplayScale(context);

        configChangeListener = new ConfigChangeListener();
        contextRef.get().registerComponentCallbacks(configChangeListener);

        OnResultReadyListener simplifyingLayer = ( error ) -> onGatewayResolved( offLineMode, error );

        setState(STATE_DATA_GATEWAY_RESOLVING_DONE, null, true);

        if ( NetworkState.isNetworkAvailable(null)
                && MPDataSetCacheManager.getInstance().getDataSetByID(getAPIKey()) == null )
        {
            HttpClient.resolveGateway(getAPIKey(), simplifyingLayer);
        } else
        {
            MPDebugLog.LogI( "QuadaRix", "Device is offline - skipping gateway resolving" );
            simplifyingLayer.onResultReady(null);
        }

        LiveDataManager.initialize( context, apiKey );
    }

    /**
     * The ready listener is not used here; load() has already registered it.
     */
    private static void initializeAfterTerminate( @NonNull Context context, @NonNull String apiKey, @Nullable final OnQuadaRixReadyListener readyListener )
    {
        initializeSecurityAndValidate( context, apiKey );
    }

    /**
     * Replays a load that was deferred while destroy() ran, repeating every check in load().
     */
    private static void reloadAfterDestroy( @NonNull Context context, @NonNull String apiKey, @Nullable final OnQuadaRixReadyListener readyListener )
    {
        load( context, apiKey, readyListener );
    }

    /**
     * When the source is not an MPQuadaRixLocationSource, or reload() returns false, the state
     * goes straight back to STATE_INITIALIZED. When a reload starts, the state is left at
     * STATE_APPLYING_USER_ROLES here.
     */
    private static void selectLocationOnSourceChange( List<MPUserRole> userRoles )
    {
        MapControl mapCtrl = getInstance().getMapControl();
        if ( mapCtrl != null )
        {
            TaskExecutor.runOnMainThread( () -> mapCtrl.deSelectLocation() );
        }
        MPLocationSource source = getInstance().locationService.getQuadaRixLocationSource();
        if ( source instanceof MPQuadaRixLocationSource ? !((MPQuadaRixLocationSource) source).reload() : true )
        {
            getInstance().setState( STATE_INITIALIZED, null, false );
        }
    }

    @Nullable
    CharlieProduct getGraphData()
    {
        // The four feature getters return null while terminating or before their loader exists.
        if ( !isTerminating2() )
        {
            if ( graphLoader != null )
            {
                return graphLoader.getData();
            }
        }
        return null;
    }

    @Nullable
    DataBinder getWallData()
    {
        if ( !isTerminating2() )
        {
            if ( wallLoader != null )
            {
                return wallLoader.getData();
            }
        }
        return null;
    }

    @Nullable
    DataBinder getFloorplanData()
    {
        if ( !isTerminating2() )
        {
            if ( floorplanLoader != null )
            {
                return floorplanLoader.getData();
            }
        }
        return null;
    }

    @Nullable
    DataBinder getExtrusionData()
    {
        if ( !isTerminating2() )
        {
            if ( extrusionLoader != null )
            {
                return extrusionLoader.getData();
            }
        }
        return null;
    }

    /**
     * Clears the caches of the location service and of the solution, app config, venue, building,
     * category, graph, directions and user role loaders. The floor plan, wall, extrusion and data
     * set loaders keep their caches.
     */
    void refreshLoaders(){
        if ( locationService != null )
        {
            locationService.clearCache();
        }
        if ( solutionLoader != null )
        {
            solutionLoader.clearCache();
        }
        if ( appConfigLoader != null )
        {
            appConfigLoader.clearCache();
        }
        if ( venueLoader != null )
        {
            venueLoader.clearCache();
        }
        if ( buildingLoader != null )
        {
            buildingLoader.clearCache();
        }
        if ( categoryLoader != null )
        {
            categoryLoader.clearCache();
        }
        if ( graphLoader != null )
        {
            graphLoader.clearCache();
        }
        if ( directionsLoader != null )
        {
            directionsLoader.clearCache();
        }
        if ( userRoleLoader != null )
        {
            userRoleLoader.clearCache();
        }
    }

    private void setState(int state, @Nullable MIError error, boolean stateChanged)
    {
        // Nothing happens when the value is unchanged, so a repeated call with the same state
        // neither notifies nor runs the steps below. stateChanged controls only the state-listener
        // notification; the ready and sync steps run either way.
        synchronized ( STATE_LOCK )
        {
            int prevState = this.state;
            boolean isStateChanged = prevState != state;

            if ( isStateChanged )
            {
                this.state = state;

                if ( stateChanged )
                {
                    notifyStateChanged( state, prevState );
                }

                // Reaching STATE_INITIALIZED logs the SDK_LOADED event, runs and clears the parked
                // user-role listener, then notifies and clears the ready listeners.
                if ( state == STATE_INITIALIZED )
                {
                    LogEntry entry = LogEntry.create(LogDomain.APP_LIFE_TIME, Event.SDK_LOADED );
                    PackageLogger.getInstance().addEntry(entry);

                    OnQuadaRixReadyListener listener = pendingReadyListener;
                    if ( listener != null )
                    {
                        listener.onQuadaRixReady( error );
                        pendingReadyListener = null;
                    }

                    notifyReadyListeners(error, true );
                }
                else if ( state == STATE_DATA_SYNCHRONIZATION_READY && !NetworkState.isNetworkAvailable(null)
                        || ( state == STATE_DATA_SYNCHRONIZATION_READY
                        && ( getMapControl() == null || getMapControl().isDestroyed() ) ) )
                {
                    continueSync( state, null );
                }
            }
        }
    }

    private void resetSyncListener( OnSyncDataReadyListener syncDataReadyListener, MIError error )
    {
        // The parked request is replayed with rerunData false, so it goes through the solution
        // reload; the field is cleared afterwards.
        synchronizeContentInternal(false, syncDataReadyListener);
        deferredResultListener = null;
    }

    private static void deliverTerminatedError( OnResultReadyListener completionListener )
    {
        completionListener.onResultReady( new MIError( 1040 ) );
    }

    private static void invokeReadyListener( OnQuadaRixReadyListener listener, MIError error )
    {
        listener.onQuadaRixReady(error);
    }

    /**
     * Each listener runs on its own new thread, so callbacks never arrive on the caller's thread
     * and their order is not fixed. With shouldClear true, the list is emptied once all threads
     * have been started, so each listener is told once. onApiKeyValidated passes false and keeps
     * the listeners for a later outcome.
     */
    private static void notifyReadyListeners( MIError error, boolean shouldClear){
        synchronized ( readyListeners )
        {
            for ( int i = 0; i < readyListeners.size(); i++ ) {
                OnQuadaRixReadyListener listener = readyListeners.get(i);
                if ( listener != null ) {

                    Runnable runnable = () -> invokeReadyListener( listener, error );
                    int threadCount = TaskExecutor.threadCount;
                    new Thread( runnable ).start();

                }
            }
            if ( shouldClear )
            {
                readyListeners.clear();
            }
        }
    }

    /**
     * These helpers are passed to SdkChecks.requireInitialized; each one writes a single warning
     * with its own text.
     */
    private static void logOfflineDataNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "checkOfflineDataAvailability: QuadaRix not initialized" );
    }

    private static void logSyncNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "hasSynchronizeContentBeenCalled: QuadaRix not initialized" );
    }

    private static void logApiKeyValidNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isAPIKeyValid: QuadaRix not initialized" );
    }

    private static void logIsInitializedNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isInitialized: QuadaRix not initialized" );
    }

    private static void logOfflineModeNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isAllowedToDownloadData: QuadaRix not initialized" );
    }

    private static void logIsOnlineNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isOnline: QuadaRix not initialized" );
    }

    private static void logIsReadyNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isReady: QuadaRix not initialized" );
    }

    private static void logIsSynchronizingNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "isSynchronizingContent: QuadaRix not initialized" );
    }

    private static void logPositionProviderNotInitialized()
    {
        MPDebugLog.LogW( "QuadaRix", "setPositionProvider: QuadaRix not initialized" );
    }

    public interface OnAPIKeyErrorListener
    {
        void onAPIKeyError();
    }
}
