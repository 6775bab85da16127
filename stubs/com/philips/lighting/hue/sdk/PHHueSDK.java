/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * The SDK's entry point. It keeps the app and device names, the selected bridge, the found and
 * disconnected access points and the heartbeat times. No bridge can be reached from here: a
 * connection attempt ends with the bridge-not-responding error (46). */
package com.philips.lighting.hue.sdk;

import com.philips.lighting.model.PHBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PHHueSDK {
    private static PHHueSDK instance;

    private final PHNotificationManager notificationManager = new PHNotificationManager();
    private final PHBridgeSearchManager searchManager = new PHBridgeSearchManager(notificationManager);
    private final List<PHAccessPoint> accessPointsFound = new ArrayList<>();
    private final List<PHAccessPoint> disconnectedAccessPoints = new ArrayList<>();
    private final Map<String, Long> lastHeartbeat = new HashMap<>();
    private final Set<PHBridge> heartbeatBridges = new HashSet<>();
    private PHBridge selectedBridge;
    private String appName;
    private String deviceName;

    public static synchronized PHHueSDK getInstance() {
        if (instance == null) {
            instance = new PHHueSDK();
        }
        return instance;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public PHNotificationManager getNotificationManager() {
        return notificationManager;
    }

    /** Service 1 is the bridge search manager. */
    public Object getSDKService(byte serviceType) {
        return serviceType == 1 ? searchManager : null;
    }

    public PHBridge getSelectedBridge() {
        return selectedBridge;
    }

    public void setSelectedBridge(PHBridge bridge) {
        this.selectedBridge = bridge;
    }

    public List<PHAccessPoint> getAccessPointsFound() {
        return accessPointsFound;
    }

    public List<PHAccessPoint> getDisconnectedAccessPoint() {
        return disconnectedAccessPoints;
    }

    public Map<String, Long> getLastHeartbeat() {
        return lastHeartbeat;
    }

    public boolean isAccessPointConnected(PHAccessPoint accessPoint) {
        return selectedBridge != null && accessPoint != null
                && accessPoint.getIpAddress() != null
                && accessPoint.getIpAddress().equals(
                        selectedBridge.getResourceCache().getBridgeConfiguration().getIpAddress());
    }

    public void connect(PHAccessPoint accessPoint) {
        notificationManager.notifyError(46, "Bridge not responding");
    }

    public void disconnect(PHBridge bridge) {
        heartbeatBridges.remove(bridge);
        if (bridge == selectedBridge) {
            selectedBridge = null;
        }
    }

    /**
     * This fails at once with error 1158, whereas the Hue SDK waits for the bridge's link button
     * to be pressed.
     */
    public void startPushlinkAuthentication(PHAccessPoint accessPoint) {
        notificationManager.notifyError(1158, "Pushlink authentication failed");
    }

    /**
     * The interval is ignored and no heartbeat runs; the bridge is only recorded, whereas the Hue
     * SDK polls it at that interval and refreshes its cache.
     */
    public void enableHeartbeat(PHBridge bridge, long intervalMillis) {
        heartbeatBridges.add(bridge);
    }

    public void disableHeartbeat(PHBridge bridge) {
        heartbeatBridges.remove(bridge);
    }

    public void disableAllHeartbeat() {
        heartbeatBridges.clear();
    }
}
