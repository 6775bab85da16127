/*
 * Line-chart data-set contract over plain Entry points that builds on the line/radar base and adds
 * accessors returning a LineFormatter, a DashPathEffect and a LineDataSet.Mode.
 */
package app.chart.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import format.LineFormatter;

/**
 * Interface for the DataSet class for line-based chart.
 */
public interface ILineDataSet extends ILineRadarDataSet<Entry> {

    LineFormatter A();

    DashPathEffect E();

    int O(int index);

    boolean P();

    boolean P0();

    float R();

    float a0();

    boolean c();

    int e();

    LineDataSet.Mode getMode();

    int w();

    float x0();
}
