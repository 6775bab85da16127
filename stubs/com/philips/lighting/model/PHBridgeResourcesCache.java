/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * What the SDK last read from a bridge: its configuration and its lights. */
package com.philips.lighting.model;

import java.util.ArrayList;
import java.util.List;

public class PHBridgeResourcesCache {
    private final PHBridgeConfiguration bridgeConfiguration;
    private final List<PHLight> lights = new ArrayList<>();

    public PHBridgeResourcesCache(PHBridgeConfiguration bridgeConfiguration) {
        this.bridgeConfiguration = bridgeConfiguration;
    }

    public PHBridgeConfiguration getBridgeConfiguration() {
        return bridgeConfiguration;
    }

    public List<PHLight> getAllLights() {
        return lights;
    }
}
