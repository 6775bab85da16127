/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float shapeHoleRadius;
    /**
     * This starts at 0 here, while MPAndroidChart starts the hole color at
     * ColorTemplate.COLOR_NONE.
     */
    private int shapeHoleColor;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public float getScatterShapeHoleRadius() {
        return shapeHoleRadius;
    }

    public void setScatterShapeHoleRadius(float radius) {
        shapeHoleRadius = radius;
    }

    public int getScatterShapeHoleColor() {
        return shapeHoleColor;
    }

    public void setScatterShapeHoleColor(int color) {
        shapeHoleColor = color;
    }
}
