/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * A connected bridge. A state sent to a light becomes that light's last known state, as the
 * bridge would confirm it. */
package com.philips.lighting.model;

public class PHBridge {
    private final PHBridgeResourcesCache resourceCache;

    public PHBridge(PHBridgeResourcesCache resourceCache) {
        this.resourceCache = resourceCache;
    }

    public PHBridgeResourcesCache getResourceCache() {
        return resourceCache;
    }

    public void updateLightState(PHLight light, PHLightState state) {
        state.setReachable(light.getLastKnownLightState().isReachable());
        light.setLastKnownLightState(state);
    }
}
