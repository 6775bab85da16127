/* Stand-in for the MapsPeople micommon library (not served): a closed range of floats. */
package com.mapspeople.micommon;

public class MIFloatRange {
    private final float min;
    private final float max;

    public MIFloatRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() { return min; }

    public float getMax() { return max; }
}
