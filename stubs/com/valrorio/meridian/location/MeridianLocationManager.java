/* Stand-in for the Meridian indoor-location SDK's location manager (com.valrorio.meridian.location),
 * which no registry here serves. It is the device's beacon positioning: it keeps the listener and
 * whether it listens; it scans no radio, so it reports no location. */
package com.valrorio.meridian.location;

import android.content.Context;

import com.valrorio.meridian.editor.EditorKey;

public class MeridianLocationManager {
    public interface LocationUpdateListener {
        void onLocationUpdate(MeridianLocation location);

        void onLocationError(Throwable error);

        void onEnableGPSRequest();

        void onEnableWiFiRequest();

        void onEnableBluetoothRequest();
    }

    private final EditorKey appKey;
    private final LocationUpdateListener listener;
    private boolean listening;

    public MeridianLocationManager(Context context, EditorKey appKey, LocationUpdateListener listener) {
        this.appKey = appKey;
        this.listener = listener;
    }

    public void startListeningForLocation() {
        listening = true;
    }

    public void stopListeningForLocation() {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }
}
