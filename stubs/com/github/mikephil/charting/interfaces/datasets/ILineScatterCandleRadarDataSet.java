/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineScatterCandleRadarDataSet<T> {
}
