package app.chart.data;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * Interface for the DataSet class for radar chart.
 */
public interface IRadarDataSet extends ILineRadarDataSet<RadarEntry> {

    /**
     * Radar sets get the line-radar members too, with RadarEntry entries.
     */
    int V();

    float Z();

    int a();

    float l0();

    float o0();

    boolean r0();

    int y();
}
