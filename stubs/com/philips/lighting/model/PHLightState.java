/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * A state change to send to a light, or the light's last known state. */
package com.philips.lighting.model;

public class PHLightState {
    private Boolean on;
    private Integer hue;
    private Float x;
    private Float y;
    private Integer transitionTime;
    private boolean reachable;

    public void setOn(Boolean on) {
        this.on = on;
    }

    public void setHue(Integer hue) {
        this.hue = hue;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    public void setTransitionTime(Integer transitionTime) {
        this.transitionTime = transitionTime;
    }

    void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isReachable() {
        return reachable;
    }
}
