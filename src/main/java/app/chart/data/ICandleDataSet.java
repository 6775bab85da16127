package app.chart.data;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Interface for the DataSet class for candle-stick charts.
 */
public interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {

    /**
     * Entry type is CandleEntry; the inherited line-scatter-candle-radar members apply as well.
     */
    Paint.Style H();

    int J0();

    int S();

    boolean e0();

    int m0();

    float p0();

    int s();

    boolean t();

    Paint.Style u0();

    float w0();

}
