/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * A light on the bridge: its model and its last known state. */
package com.philips.lighting.model;

public class PHLight {
    private final String modelNumber;
    private PHLightState lastKnownLightState = new PHLightState();

    public PHLight(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public PHLightState getLastKnownLightState() {
        return lastKnownLightState;
    }

    void setLastKnownLightState(PHLightState state) {
        this.lastKnownLightState = state;
    }
}
