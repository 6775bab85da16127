/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * Keeps the registered listeners and hands them the SDK's events. */
package com.philips.lighting.hue.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PHNotificationManager {
    private final List<PHSDKListener> listeners = new CopyOnWriteArrayList<>();

    public void registerSDKListener(PHSDKListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterSDKListener(PHSDKListener listener) {
        listeners.remove(listener);
    }

    void notifyError(int code, String message) {
        for (PHSDKListener listener : listeners) {
            listener.onError(code, message);
        }
    }
}
