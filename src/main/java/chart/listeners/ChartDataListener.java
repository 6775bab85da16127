/*
 * A callback pair for chart interaction: onEntry receives the chosen Entry with its Highlight, and
 * reset carries no data.
 */
package chart.listeners;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface ChartDataListener
{
    void onEntry(Entry entry, Highlight highlight);

    void reset();
}
