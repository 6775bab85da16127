/*
 * Receives geofence intents on a worker thread and converts each one into a GeofenceTransition
 * through GeofenceServiceManager. It logs the transition, then re-sends it as a local broadcast.
 * GeofenceManager's receiver listens for these broadcasts, matching on the category and action and
 * reading the ids and status extras.
 */
package com.radiusnetworks.proximity.geofence;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.ArrayList;

public class GeofenceService extends IntentService {

    private static final String TAG = "GeofenceService";

    public GeofenceService() {
        super("GeofenceService");
    }

    @Override
    @WorkerThread
    protected void onHandleIntent(Intent intent) {
        GeofenceTransition transition = GeofenceServiceManager.getGeofenceTransition(intent);

        // A null result means the intent held no usable transition, so nothing is logged or sent.
        if (transition == null) {
            return;
        }

        GeofenceServiceManager.logd(TAG,
                "onHandleIntent. geofence: " + GeofenceMessage.notificationTitleFor(this, transition));

        // Send error broadcast
        processErrors(transition);

        // Broadcast
        sendBroadcast(transition);
    }

    private Intent generateBroadcast(GeofenceTransition transition) {
        Intent intent = new Intent();
        // The category must match the one in GeofenceManager's filter, or the broadcast is not
        // delivered there. The extra name must match the key that GeofenceManager reads the ids
        // from.
        intent.addCategory("com.radiusnetworks.proximity.geofence.GEOFENCE_SERVICE")
                .setAction(GeofenceUtils.actionNameFor(transition))
                .putStringArrayListExtra("com.radiusnetworks.proximity.geofence.GEOFENCE_IDS", new ArrayList<>(transition.getIds()));
        return intent;
    }

    private void sendBroadcast(GeofenceTransition transition) {
        // Errors are skipped here because processErrors already sent them. Each error therefore
        // yields exactly one broadcast, and a non-error transition of unknown type yields none.
        if (transition.isError() || transition.unknownType()) {
            return;
        }
        broadcastManager().sendBroadcast(generateBroadcast(transition));
    }

    private LocalBroadcastManager broadcastManager() {
        return LocalBroadcastManager.getInstance(this);
    }

    private void processErrors(GeofenceTransition transition) {
        if (!transition.isError()) {
            return;
        }
        Log.e(TAG, "Geofence error: " + GeofenceMessage.errorDetailsFor(this, transition));
        Intent intent = generateBroadcast(transition);
        // GeofenceManager reads this status with a default of Integer.MIN_VALUE and maps it
        // through playAdapter.getErrorType.
        intent.putExtra("com.radiusnetworks.proximity.geofence.GEOFENCE_STATUS", transition.getErrorCode());
        broadcastManager().sendBroadcast(intent);
    }
}
