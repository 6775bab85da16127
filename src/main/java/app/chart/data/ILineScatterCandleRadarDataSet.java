package app.chart.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Base interface for all DataSets for line, scatter, candle and radar data.
 */
public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IBarLineScatterCandleBubbleDataSet<T> {

    /**
     * Extended by line-radar, scatter and candle sets; bar and bubble sets skip this layer.
     */
    DashPathEffect E0();

    boolean N0();

    float s0();

    boolean u();
}
