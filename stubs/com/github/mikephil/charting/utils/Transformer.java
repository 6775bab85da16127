/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps chart values to pixels. */
public class Transformer {
    protected final Matrix valueToPixel = new Matrix();

    public Matrix getValueToPixelMatrix() {
        return valueToPixel;
    }

    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        valueToPixel.mapRect(r);
    }
}
