/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    /** The entry whose x is closest to the given x, or null when the set is empty. */
    T getEntryForXValue(float xValue, float closestToY);

    List<T> getEntries();
}
