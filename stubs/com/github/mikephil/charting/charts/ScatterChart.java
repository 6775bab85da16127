/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class ScatterChart extends BarLineChartBase {
    public enum ScatterShape {
        SQUARE,
        CIRCLE,
        TRIANGLE,
        CROSS,
        X,
        CHEVRON_UP,
        CHEVRON_DOWN
    }

    /**
     * Sets no renderer here, unlike the library's constructor.
     */
    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
