/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * The settings of charts with two axes. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase extends Chart {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Both axes' limits here are only what setAxisMaximum stored, 0 until set; the library's axes
     * otherwise take their range from the data.
     */
    public float getYChartMax() {
        return Math.max(axisLeft.getAxisMaximum(), axisRight.getAxisMaximum());
    }

    public float getYChartMin() {
        return Math.min(axisLeft.getAxisMinimum(), axisRight.getAxisMinimum());
    }
}
