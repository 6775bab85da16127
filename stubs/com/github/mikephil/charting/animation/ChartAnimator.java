/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseY = 1f;

    /** How far the values have grown in, 0 to 1; 1 when no animation runs. */
    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
