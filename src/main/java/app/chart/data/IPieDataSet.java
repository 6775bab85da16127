/*
 * Pie-chart data-set contract over PieEntry values that extends IDataSet directly and adds two
 * PieDataSet.ValuePosition accessors plus float, boolean and int settings.
 */
package app.chart.data;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Interface for the DataSet class for pie chart.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {

    PieDataSet.ValuePosition F0();

    PieDataSet.ValuePosition G();

    boolean G0();

    boolean H0();

    float L();

    float c0();

    float d0();

    boolean g();

    float n();

    float n0();

    float r();

    int z0();
}
