/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR,
        STEPPED,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private boolean drawHorizontalHighlightIndicator = true;
    private final List<Integer> circleColors = new ArrayList<>();
    private int circleHoleColor;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    /** Clamped to 0.05 .. 1. */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Clamped to 0 .. 10 dp. */
    public void setLineWidth(float width) {
        // Unlike MPAndroidChart, which converts the clamped width from dp to pixels, this stub
        // keeps the dp value.
        lineWidth = Math.max(0f, Math.min(10f, width));
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    public void setCircleColors(int... colors) {
        circleColors.clear();
        for (int color : colors) {
            circleColors.add(color);
        }
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Stored as given here, while MPAndroidChart converts a radius of at least 1 dp to pixels and
     * ignores a smaller one.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }
}
