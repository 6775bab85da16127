/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * The bridge search. No bridge can be reached from here, so every search ends with the
 * bridge-not-found error (1157). */
package com.philips.lighting.hue.sdk;

public class PHBridgeSearchManager {
    private final PHNotificationManager notificationManager;

    PHBridgeSearchManager(PHNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void search(boolean upnp, boolean portal) {
        notificationManager.notifyError(1157, "No bridge found");
    }
}
