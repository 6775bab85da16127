package app.chart.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Base interface for the DataSets for line and radar data sets.
 */
public interface ILineRadarDataSet<T extends Entry> extends ILineScatterCandleRadarDataSet<T> {
    /**
     * Members shared by line and radar sets; ILineDataSet and IRadarDataSet extend this.
     */
    int T();

    float W();

    Drawable f();

    int x();

    boolean y0();
}
