/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series and the settings it is drawn with. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // A linear scan keeps the first entry nearest in x and ignores closestToY (x values 1 and
        // 3 with xValue 2 give the x 1 entry); the library binary-searches x-sorted entries and
        // uses y to choose among equal x.
        T closest = null;
        for (T entry : entries) {
            if (closest == null || Math.abs(entry.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                closest = entry;
            }
        }
        return closest;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
