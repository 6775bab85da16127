package app.chart.data;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Interface for the DataSet class for bar charts.
 */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    int B0();

    float D();

    int I0();

    boolean M();

    String[] N();

    int X();

    /**
     * Stack size is reported per data set, not per entry.
     */
    int getStackSize();
}
