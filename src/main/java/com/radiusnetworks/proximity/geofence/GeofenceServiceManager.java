package com.radiusnetworks.proximity.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.proximity.analytics.Analytics;
import com.radiusnetworks.proximity.geofence.v4.LocationAdapter;
import com.radiusnetworks.proximity.geofence.v5.EventAdapter;

/**
 * Manager of the geofence service and related functionality. </p>
 *
 * Example of getting a handle to the geofence service and handling events.</p>
 *
 * <code>GeofenceManager geofenceManager = null;</code></p>
 *
 * <code>@Override</code></p>
 * <code>protected void onCreate(final Bundle savedInstanceState) {</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;try {</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;geofenceManager = GeofenceServiceManager.getGeofenceManager(this, false);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;} catch (GooglePlayServicesException e) {</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;.. handle exception..</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;}</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;..</code></p>
 * <code>}</code></p>
 *
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;..</code></p>
 *
 * <code>public class TransitionReceiver extends BroadcastReceiver {</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;@Override</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;public void onReceive(Context context, Intent intent) {</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;GeofenceTransition transition = GeofenceServiceManager.getGeofenceTransition(intent);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;if (transition.didEnter()) handleEnter(context, transition);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;if (transition.didExit()) handleExit(context, transition);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;if (transition.isDwelling()) handleDwell(context, transition);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;if (transition.isError()) handleError(context, transition);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;if (transition.unknownType()) handleUnknown(context, transition);</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;}</code></p>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;..</code></p>
 * <code>}</code>
 */
public class GeofenceServiceManager {

    /**
     * Message with a format placeholder indicating the deprecated Google Play services version.
     */
    private static final String DEPRECATION_MESSAGE = "DEPRECATED: Google Play services version %d will no longer be supported after the next major release.";

    /**
     * Indicates SDK version too low to support API calls in this context.
     */
    private static final String MIN_SDK_ERROR_MESSAGE =
            "Not supported prior to SDK 9. Method invocation ignored.";

    /**
     * Indicates the version of Google Play services is <strong>not</strong> registered in the {@code AndroidManifest.xml}
     * of the hosting application.
     */
    private static final String GOOGLE_VERSION_NAME_ERROR_MESSAGE =
            "Google Play services version must be registered in AndroidManifest.xml.";

    /**
     * Minimum Google Play version supported by this library.
     */
    public static final int MIN_GOOGLE_PLAY_VERSION = 4242000;

    /**
     * Maximum Google Play version supported by this library.
     */
    public static final int MAX_GOOGLE_PLAY_VERSION = 12000000;

    /***
     * Message which indicates the version is outside {@link #MIN_GOOGLE_PLAY_VERSION} and
     * {@link #MAX_GOOGLE_PLAY_VERSION}. Only used when the argument {@code allowUnsupported}
     * is {@code false}.
     */
    private static final String SUPPORTED_GOOGLE_VERSION_ERROR_MESSAGE =
            "Only supported for Google Play Services Library versions 4.2.42 through < 12.0";

    private static final String ALLOWING_UNSUPPORTED_GOOGLE_VERSION_MESSAGE =
            "Google Play version is not supported. Usage may cause unexpected runtime crashes.";

    private static final String TAG = "GeofenceServiceManager";

    /**
     * Minimum version of Google Play supported(string version).
     */
    @NonNull
    public static final String MIN_GOOGLE_PLAY_VERSION_FORMATTED = "4.2.42";

    /**
     * Maximum version of Google Play supported(string version).
     */
    @NonNull
    public static final String MAX_GOOGLE_PLAY_VERSION_FORMATTED = "< 12.0";

    /**
     * Minimum SDK level required for geofencing.
     */
    public static final int REQUIRED_MIN_SDK = 9;

    /**
     * Single instance of the manager used throughout the session and shared between threads.
     */
    @Nullable
    private static volatile GeofenceManager sInstance;

    /**
     * Guards the first creation of sInstance. sTransitions is also written only while this lock is
     * held, because newInstance runs inside it.
     */
    @NonNull
    private static final Object lock = new Object();

    /**
     * Shared by this class and by every GeofenceManager created here. It starts off, so logd
     * output is dropped until debugOn is called.
     */
    @NonNull
    private static final DebugLogger sDebugLogger = new DebugLogger() {
        private boolean mDebug = false;

        @Override
        public void debugOn() {
            mDebug = true;
        }

        @Override
        public void debugOff() {
            mDebug = false;
        }

        @Override
        public boolean logd() {
            return mDebug;
        }

        @Override
        public void logd(final String tag, final String message) {
            // Messages are discarded, not buffered, while debugging is off.
            if (! mDebug) return;

            Log.d(tag, message);
        }

    };

    /**
     * Global/application-level geofence transition handler that should be updated based on
     * Google Play Services version checks.
     */
    @NonNull
    private static GeofenceTransitionAdapter sTransitions = new GeofenceTransitionAdapter() {
        // Placeholder used until a manager exists. Before getGeofenceManager succeeds,
        // getGeofenceTransition returns null for every intent.
        @Override
        public GeofenceTransition newGeofenceTransition(final Intent intent) {
            GeofenceServiceManager.logd(TAG, "Received request to process geofence intent but adapter is not set: " + intent.toString());
            return null;
        }
    };

    /**
     * Returns instance of the {@link GeofenceManager}, a singleton for the given Context.
     *
     * @param context        Context for which the geofence manager will operate.
     * @param allowUnsupported true if unsupported geofence services should be allowed, false otherwise.
     * @return Instance of the geofence manager.
     */
    @NonNull
    public static GeofenceManager getGeofenceManager(@NonNull final Context context, final boolean allowUnsupported)
            throws GooglePlayServicesException {
        // use the existing one if not null
        GeofenceManager gfm = sInstance;

        // Fast path: the volatile field is read once without locking, and the lock is taken only
        // while no instance exists.
        if (gfm == null) {
            // ensure that instance creation is synchronized among threads
            synchronized (lock) {
                // double-check.. in case the manager has already been created, use the existing instance.
                gfm = sInstance;

                if (gfm == null) {
                    // Only the first successful call fixes the context and allowUnsupported. Later
                    // calls return this instance whatever they pass. If a prerequisite check
                    // throws, sInstance stays null and the next call tries again.
                    gfm = sInstance = newInstance(context,
                            checkGeofencingPrerequisites(context, allowUnsupported),
                            allowUnsupported);
                }
            }
        }

        return gfm;
    }

    /**
     * Constructs a new instance of the manager.
     *
     * @param context        Context for which the manager will operate.
     * @param versionCode    Google Play Services version code.
     * @param allowUnsupported true if unsupported versions of geofence services should be allowed, false otherwise.
     * @return New instance of the manager.
     */
    @NonNull
    private static GeofenceManager newInstance(@NonNull final Context context,
                                               final int versionCode,
                                               final boolean allowUnsupported) throws GooglePlayServicesException {

        // Request code 0 with FLAG_UPDATE_CURRENT gives every adapter the same PendingIntent for
        // GeofenceService; an existing one is updated, not duplicated.
        final PendingIntent pendingIntent = PendingIntent
                .getService(context, 0, new Intent(context, GeofenceService.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // Maps the version code to an adapter generation, e.g. 8500000 gives 8 and 11200000 gives
        // 11. Each case must set both the adapter and sTransitions, so intents are decoded by the
        // same generation that registered the geofences.
        final int manager = getGeofenceManagerVersion(versionCode);

        final GooglePlayAdapter adapter;
        switch (manager) {
            case 8:
                // google play services >= 8.0
                adapter = new com.radiusnetworks.proximity.geofence.v8.GooglePlayAdapter(context, pendingIntent);
                sTransitions = com.radiusnetworks.proximity.geofence.v8.EventAdapter.getInstance();
                break;
            case 11:
            default:
                if (manager != 11 && ! allowUnsupported) {
                    throw new GooglePlayServicesException(GOOGLE_VERSION_NAME_ERROR_MESSAGE);
                }

                // google play services >= 11.0
                adapter = new com.radiusnetworks.proximity.geofence.v11.GooglePlayAdapter(context, pendingIntent);
                sTransitions = com.radiusnetworks.proximity.geofence.v11.EventAdapter.getInstance();
                break;
            case 5:
                // Codes from 5000000 to 7999999 still work but log a deprecation warning
                // containing the raw version code.
                Log.w(TAG, String.format(DEPRECATION_MESSAGE, versionCode));
                // google play services >= 5.0
                adapter = new com.radiusnetworks.proximity.geofence.v5.GooglePlayAdapter(context, pendingIntent);
                sTransitions = EventAdapter.getInstance();
                break;
            case 4:
                // Codes from 4000000 to 4999999. With the range check this starts at 4242000
                // unless allowUnsupported is true.
                Log.w(TAG, String.format(DEPRECATION_MESSAGE, versionCode));
                // google play services >= 4.0
                adapter = new com.radiusnetworks.proximity.geofence.v4.GooglePlayAdapter(context, pendingIntent);
                sTransitions = LocationAdapter.getInstance();
                break;
            // Only codes below 4000000 reach this case, and checkGeofencingPrerequisites rejects
            // them unless allowUnsupported is true. For example, 3000000 with allowUnsupported
            // uses the v11 adapter.
            case 0:
                if (! allowUnsupported) {
                    throw new GooglePlayServicesException(GOOGLE_VERSION_NAME_ERROR_MESSAGE);
                }

                // unrecognized versions fall back to the google play services >= 11.0 adapter
                adapter = new com.radiusnetworks.proximity.geofence.v11.GooglePlayAdapter(context, pendingIntent);
                sTransitions = com.radiusnetworks.proximity.geofence.v11.EventAdapter.getInstance();
                break;
        }

        // Analytics and the shared debug logger are attached here, so debugOn and debugOff apply
        // to the manager as well.
        return GeofenceManager
                .getInstanceForApplication(context, adapter)
                .useAnalyticsLogger(Analytics.getInstanceForApplication(context).getAnalyticsLogger())
                .useDebugLogger(sDebugLogger);
    }

    /**
     * Returns the geofence transition indicated by the given intent.
     *
     * @param intent Intent with the geofence transition information.
     * @return The intent as a GeofenceTransition instance or null if no transition adapter has been set.
     */
    @NonNull
    public static GeofenceTransition getGeofenceTransition(@NonNull final Intent intent) {
        // Delegates to whichever adapter newInstance installed; before that, the placeholder's
        // null is returned.
        return sTransitions.newGeofenceTransition(intent);
    }

    /**
     * <p>
     * Ensures that the minimum requirements for using the geofence function are met.
     * <p/>
     * <ul>
     * <li>SDK level: SDK level 9+ is required to support geofences.</li>
     * <li>Google Play services version: At minimum, requires a version registered in the host application's manifest.</li>
     * </ul>
     *
     * @param allowUnsupported <code>true</code> if unsupported services should be allowed, <code>false</code> otherwise.
     * @return Returns the Google Play services version code if all geofencing prerequisites are met.
     * @throws GooglePlayServicesException Thrown when one geofencing prerequisite/requirement is not met.
     */
    private static int checkGeofencingPrerequisites(@NonNull final Context context, final boolean allowUnsupported)
            throws GooglePlayServicesException {

        // Read first so the code is logged even when the SDK check below fails.
        final int googlePlayServicesLibraryVersionCode = getGooglePlayServicesLibraryVersionCode(context);

        logd(TAG, "GOOGLE_PLAY_SERVICES_VERSION_CODE = " + googlePlayServicesLibraryVersionCode);

        final int minSdk = Build.VERSION.SDK_INT;
        if (minSdk < REQUIRED_MIN_SDK) {
            throw new GooglePlayServicesException(MIN_SDK_ERROR_MESSAGE);
        }

        // A missing registration throws here even when allowUnsupported is true. Only a registered
        // but out-of-range version can be let through.
        if (googlePlayServicesLibraryVersionCode == 0) {
            throw new GooglePlayServicesException(GOOGLE_VERSION_NAME_ERROR_MESSAGE);
        }

        // The accepted range is 4242000 up to but excluding 12000000. For example, 4100000 throws
        // unless allowUnsupported is true, in which case only a warning is logged.
        if (googlePlayServicesLibraryVersionCode < MIN_GOOGLE_PLAY_VERSION
                || googlePlayServicesLibraryVersionCode >= MAX_GOOGLE_PLAY_VERSION) {
            if (! allowUnsupported) {
                throw new GooglePlayServicesException(SUPPORTED_GOOGLE_VERSION_ERROR_MESSAGE);
            } else {
                Log.w(TAG, ALLOWING_UNSUPPORTED_GOOGLE_VERSION_MESSAGE);
            }
        }

        return googlePlayServicesLibraryVersionCode;

    }

    /**
     * Returns the version of Google Play Services library as registered in the application's {@code AndroidManifest.xml}
     * as {@code int}.
     *
     * @param context Context for which the geofencing prerequisite should be found.
     * @return The version of Google Play Services library as an {@code int} or {@code 0 }
     * if one is not properly registered.
     */
    private static int getGooglePlayServicesLibraryVersionCode(@NonNull final Context context) {
        try {
            // Reads the meta-data of the host application's own package.
            final Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) return 0;
            // Bundle.getInt returns 0 when the key is absent or not an int, and callers treat 0 as
            // not registered.
            return metaData.getInt("com.google.android.gms.version");
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unresolvable package name also maps to 0.
            return 0;
        }
    }

    /**
     * Switches debug logging for this class and for the managers it creates.
     */
    public static void debugOn() {
        sDebugLogger.debugOn();
    }

    public static void debugOff() {
        sDebugLogger.debugOff();
    }

    public static void logd(@NonNull final String tag, @NonNull final String message) {
        sDebugLogger.logd(tag, message);
    }

    /**
     * Thresholds are tested from highest down, so the first match wins. Anything below 4000000
     * returns 0.
     */
    private static int getGeofenceManagerVersion(final int googlePlayServicesVersion) {
        if (googlePlayServicesVersion >= 11000000) {
            // v11 of geofence manager targets google play services 11.0+
            return 11;
        } else if (googlePlayServicesVersion >= 8000000) {
            // v8 of geofence manager targets google play services 8.0+
            return 8;
        } else if (googlePlayServicesVersion >= 5000000) {
            // v5 of geofence manager targets google play services 5.0+
            return 5;
        } else if (googlePlayServicesVersion >= 4000000) {
            // v4 of geofence manager targets google play services 4.0+
            return 4;
        } else {
            return 0;
        }
    }
}
