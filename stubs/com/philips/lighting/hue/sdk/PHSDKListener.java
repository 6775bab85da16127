/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * The callbacks through which the SDK reports bridges, connections and errors. */
package com.philips.lighting.hue.sdk;

import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

import java.util.List;

public interface PHSDKListener {
    void onCacheUpdated(List<Integer> cacheNotifications, PHBridge bridge);

    void onBridgeConnected(PHBridge bridge, String username);

    void onAuthenticationRequired(PHAccessPoint accessPoint);

    void onAccessPointsFound(List<PHAccessPoint> accessPoints);

    void onError(int code, String message);

    void onConnectionResumed(PHBridge bridge);

    void onConnectionLost(PHAccessPoint accessPoint);

    void onParsingErrors(List<PHHueParsingError> parsingErrors);
}
