package app.chart.data;

import com.github.mikephil.charting.data.Entry;

import renderer.ShapeRenderer;

/**
 * Interface for the DataSet class for scatterplot chart.
 */
public interface IScatterDataSet extends ILineScatterCandleRadarDataSet<Entry> {

    /**
     * Scatter sets use plain Entry as their entry type.
     */
    ShapeRenderer J();

    float O0();

    int g0();

    float l();
}
