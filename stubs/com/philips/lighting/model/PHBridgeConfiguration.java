/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * A bridge's configuration; the app reads its IP address. */
package com.philips.lighting.model;

public class PHBridgeConfiguration {
    private final String ipAddress;

    public PHBridgeConfiguration(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
