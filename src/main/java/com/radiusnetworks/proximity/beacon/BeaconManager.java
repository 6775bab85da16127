package com.radiusnetworks.proximity.beacon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.radiusnetworks.proximity.licensing.LicenseManager;

import org.altbeacon.beacon.BeaconDataNotifier;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.logging.LogManager;

/**
 * Adds an iBeacon layout parser and a per-instance LicenseManager to the base manager.
 */
@Deprecated
public class BeaconManager extends org.altbeacon.beacon.BeaconManager{
	@NonNull
	private static final String TAG = "BeaconManager_proximity";

    BeaconManager (Context context) {
        super(context);
        this.context = context;
        // Matches frames whose bytes 2-3 are 0215. It reads identifiers from bytes 4-19, 20-21 and
        // 22-23, and the power from byte 24.
        getBeaconParsers().add(new BeaconParser("IBEACON").setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
    }

	@Deprecated
	protected BeaconDataNotifier dataNotifier = null;

	@NonNull
	private static final Object SINGLETON_LOCK = new Object();

	/**
	 * Context handed to the constructor; used to construct the LicenseManager.
	 */
    Context context = null;

	private LicenseManager licenseManager = null;

    /**
     * Obtains the shared BeaconManager instance, creating it and its LicenseManager on first use.
     * If the shared instance is not of this class, it is replaced by a new one.
     * @param context
     * @return an instance of the BeaconManager class that can be used to start looking for beacons.
     */
	@Deprecated
    public static BeaconManager getInstanceForApplication(Context context) {
		// Double-checked creation of the shared instance held by the base class. The license
		// manager is built right after the instance.
		if (sInstance == null) {
			synchronized (SINGLETON_LOCK) {
				if (sInstance == null) {
					Log.d(TAG, "AndroidProximityLibrary version " + "2.12.4-SNAPSHOT" + " starting up");
                    LogManager.d(TAG, "BeaconManager instance creation");
					sInstance = new BeaconManager(context);
					((BeaconManager)sInstance).getLicenseManager();
				}
			}
		}
		// The shared instance may already exist as a plain base-class manager. If so, the cast
		// fails and it is replaced, so settings made on the old one are lost.
		try {
			return (BeaconManager) sInstance;
		} catch (ClassCastException e) {
			Log.e(TAG, "Cannot cast " + sInstance + " to " + BeaconManager.class);
			Log.e(TAG, "BeaconManager was instantiated with the open-source library prior to use by the ProximityKitManager.  All BeaconManager changes will be lost, and a service connection may have been leaked.  Please ensure that you do not use BeaconManager.getInstanceForApplication(Context c) when using the ProximityKitManager in the same application.");
			sInstance = new BeaconManager(context);
			return (BeaconManager) sInstance;
		}
    }

	/**
	 * Returns the LicenseManager, constructing it if needed.
	 */
	@Deprecated
	public LicenseManager getLicenseManager() {
		// Not synchronized, so concurrent first calls may each build a manager and the last
		// assignment wins.
		if (licenseManager == null) {
			licenseManager = constructLicenseManager();
		}
		return licenseManager;
	}

	/**
	 * Creates a new LicenseManager for the stored context.
	 * @return an initialized LicenseManager object
	 */
	@NonNull
	private LicenseManager constructLicenseManager() {
		licenseManager = new LicenseManager(context);
		LogManager.d(TAG, "constructing BeaconDataFactorySetter");
		return licenseManager;
	}


	/**
	 * Discards the current LicenseManager and constructs a new one.
	 */
	@Deprecated
	public void licenseChanged(final Context context) {
		// Clearing the field forces a new LicenseManager from the context stored at construction.
		licenseManager = null;
		getLicenseManager();
	};

	/**
	 * Returns the BeaconDataNotifier instance
	 *
	 * @return an instance of BeaconDataNotifier
	 */
	@Deprecated
	public BeaconDataNotifier getDataNotifier() {
		return this.dataNotifier;
	}

	/**
	 * Sets the BeaconDataNotifier instance.
	 *
	 * @param listener
	 */
	@Deprecated
	public void setDataNotifier(BeaconDataNotifier listener) {
		dataNotifier = listener;
	}

	/**
	 * Returns the MonitorNotifier instance
	 *
	 * @return an instance of MonitorNotifier
	 *
	 * @deprecated Use {@link org.altbeacon.beacon.BeaconManager#getMonitoringNotifier()} instead
	 */
	@Deprecated
	public MonitorNotifier getMonitorNotifier() {
		return getMonitoringNotifier();
	}

	/**
	 * Clears the shared instance.
	 */
	@Deprecated
	protected static void clearClient() {
		// The next getInstanceForApplication call builds a new manager and license manager.
		sInstance = null;
	}
}
