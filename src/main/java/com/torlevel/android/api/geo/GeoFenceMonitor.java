package com.torlevel.android.api.geo;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GeoFenceMonitor {
	/**
	 * A weak reference, so the context can be collected; if it is, getGeofencePendingIntent builds
	 * its first intent with a null context.
	 */
	private WeakReference<Context> mContext;

    private PendingIntent mGeofencePendingIntent;
    private final GeofencingClient mGeofencingClient;
	/**
	 * Grows until stopped: each start sends every geofence added since the last stop again along
	 * with the new ones, and stopping clears it.
	 */
	private final List<Geofence> mGeofenceList;

	// -1 means the geofences never expire
	private static long GEOFENCE_EXPIRATION_IN_MILLISECONDS = -1;

	public GeoFenceMonitor (Context context) {
		mContext = new WeakReference<>(context);
		mGeofencingClient = LocationServices.getGeofencingClient(context);
		mGeofenceList = new ArrayList<>();
	}

	/**
	 * Every list is read at the indexes of requestIds, so a shorter list throws
	 * IndexOutOfBoundsException and a null coordinate or radius throws on unboxing.
	 */
	public void startMonitoringForGeoFences (List<String> requestIds, List<Double> latitudes, List<Double> longitudes, List<Float> radii) {
		for (int i = 0; i < requestIds.size(); i++) {
			mGeofenceList.add(buildGeoFence(requestIds.get(i), latitudes.get(i), longitudes.get(i), radii.get(i)));
		}

		mGeofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent());
	}

	public void stopMonitoringForGeoFences () {
		// Removes every geofence registered with this PendingIntent, not just the last batch.
		mGeofencingClient.removeGeofences(getGeofencePendingIntent());
		mGeofenceList.clear();
	}

	private PendingIntent getGeofencePendingIntent() {
		// Reuse the PendingIntent if we already have it.
		if (mGeofencePendingIntent != null) {
			return mGeofencePendingIntent;
		}
		Intent intent = new Intent(mContext.get(), GeoFenceIntentService.class);
		// Request code 0 with FLAG_UPDATE_CURRENT keeps add and remove pointing at the same
		// registration.
		mGeofencePendingIntent = PendingIntent.getService(mContext.get(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return mGeofencePendingIntent;
	}

	private Geofence buildGeoFence(String requestId, double latitude, double longitude, float radius) {
		return new Geofence.Builder()
				// Set the request ID of the geofence. This is a string to identify this
				// geofence.
				.setRequestId(requestId)
				// Set the circular region of this geofence.
				.setCircularRegion(
						latitude,
						longitude,
						radius // radius in meters
				)
				// Set the expiration duration of the geofence.
				.setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
				// Set the transition types of interest. Alerts are only generated for these
				// transition. We track entry and exit transitions.
				.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
				// Create the geofence.
				.build();
	}

	private GeofencingRequest getGeofencingRequest() {
		GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

		// Trigger enter and exit notifications when the geofences are added, depending on
		// whether the device is already inside or outside them.
		builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_EXIT);

		// Add the geofences to be monitored by geofencing service.
		builder.addGeofences(mGeofenceList);

		// Return a GeofencingRequest.
		return builder.build();
	}
}
