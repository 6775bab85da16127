/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * A bridge on the local network: its address, MAC address and the user name it issued. */
package com.philips.lighting.hue.sdk;

import java.util.Objects;

public class PHAccessPoint {
    private String ipAddress;
    private String macAddress;
    private String username;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PHAccessPoint)) return false;
        PHAccessPoint other = (PHAccessPoint) o;
        return Objects.equals(ipAddress, other.ipAddress) && Objects.equals(macAddress, other.macAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipAddress, macAddress);
    }
}
