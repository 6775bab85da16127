package app.chart.data;

import com.github.mikephil.charting.data.BubbleEntry;

/**
 * Interface for the DataSet class for bubble chart.
 */
public interface IBubbleDataSet extends IBarLineScatterCandleBubbleDataSet<BubbleEntry> {

    /**
     * Entry type is BubbleEntry, so inherited getters typed T return bubble entries.
     */
    float h0();

    float j();

    boolean v();

}
