/*
 * Narrows IDataSet for chart data sets by adding one int accessor.
 */
package app.chart.data;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {

    int K0();

}
