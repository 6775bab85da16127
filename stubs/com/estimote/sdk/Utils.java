/* Stand-in for the Estimote beacon SDK (com.estimote.sdk), which no registry here serves: the
 * proximity of a beacon, estimated from its signal strength against its calibrated power. */
package com.estimote.sdk;

public final class Utils {
    public enum Proximity {
        UNKNOWN,
        IMMEDIATE,
        NEAR,
        FAR
    }

    private Utils() {
    }

    public static Proximity computeProximity(Beacon beacon) {
        if (beacon.getRssi() == 0) {
            return Proximity.UNKNOWN;
        }
        double meters = Math.pow(10.0, (beacon.getMeasuredPower() - beacon.getRssi()) / 20.0);
        if (meters < 0.5) {
            return Proximity.IMMEDIATE;
        }
        return meters <= 3.0 ? Proximity.NEAR : Proximity.FAR;
    }
}
