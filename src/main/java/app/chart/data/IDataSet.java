/*
 * Generic contract through which chart code reads a data set over entries of type T. T ties each
 * method that takes or returns entries to one Entry subtype, such as the bar, bubble, candle, pie
 * or radar entry a sub-interface fixes. Its named accessors give the entry count, label and
 * visibility, and the rest expose styling, axis, legend, gradient and formatter types.
 */
package app.chart.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import format.EntryFormatter;

import model.Gradient;

import java.util.List;

/**
 * Interface that represents a data set.
 */
public interface IDataSet<T extends Entry> {

    int A0(int index);

    DashPathEffect B();

    boolean C();

    boolean C0();

    T D0(float x, float y, DataSet.Rounding rounding);

    float F();

    void I(EntryFormatter formatter);

    float K();

    com.github.mikephil.charting.utils.c L0();

    Gradient M0(int index);

    boolean Q();

    float U();

    float Y();

    int b(T entry);

    EntryFormatter b0();

    Legend.LegendForm d();

    List<Integer> f0();

    int getEntryCount();

    String getLabel();

    T h(int index);

    float i();

    boolean i0();

    boolean isVisible();

    YAxis.AxisDependency j0();

    Typeface k();

    int k0();

    int m(int index);

    void o(float x, float y);

    List<T> p(float x);

    List<Gradient> q();

    T q0(float x, float y);

    Gradient t0();

    float v0();

    float z();
}
