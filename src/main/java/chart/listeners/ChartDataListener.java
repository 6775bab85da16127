package chart.listeners;

import com.github.mikephil.charting.data.Entry;

import z7.d;

/**
 * Receives chart entries one at a time; reset is a separate hook.
 */
public interface ChartDataListener
{
    void onEntry(Entry entry, d highlight);

    void reset();
}
