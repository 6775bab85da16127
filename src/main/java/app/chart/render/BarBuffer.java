/*
 * Turns each entry of a data set into bar rectangles, writing four floats per bar (left, top,
 * right, bottom) into the array inherited from BufferBase. feed walks the entries and emits one
 * rectangle per stacked value, or one per plain entry. It then rewinds the write cursor, so the
 * next feed overwrites from index 0. barWidth, reversed and the phases from setPhase must be set
 * before feed, because it reads them during the walk.
 */
package app.chart.render;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer extends BufferBase<b8.a_2> {
    protected float barWidth = 1.0f;
    protected int dataSetCount;
    protected int dataSetIndex = 0;
    protected boolean reversed = false;
    protected boolean stacked;

    public BarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size);
        this.dataSetCount = dataSetCount;
        this.stacked = stacked;
    }

    /**
     * Appends one rectangle at bufferIndex and advances the cursor by 4; the buffer must hold 4
     * floats for every rectangle written in one feed, or the array store throws.
     */
    protected void addBarRect(float left, float top, float right, float bottom) {
        float[] values = this.buffer;
        values[this.bufferIndex++] = left;
        values[this.bufferIndex++] = top;
        values[this.bufferIndex++] = right;
        values[this.bufferIndex++] = bottom;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void feed(b8.a_2 dataSet) {
        // phaseX trims how many entries are drawn, and the loop compares an int with this float: 5
        // entries at phaseX 0.5 give 2.5, so indices 0, 1 and 2 are drawn.
        float entryCount = dataSet.getEntryCount() * this.phaseX;
        float halfWidth = this.barWidth / 2.0f;
        for (int i = 0; i < entryCount; i++) {
            BarEntry entry = dataSet.h(i);
            if (entry != null) {
                float x = entry.f();
                float y = entry.c();
                float[] vals = entry.j();
                if (this.stacked && vals != null) {
                    // Positive values stack upward from 0 in posY, and negative ones from the
                    // negated g() value in negY; values {2, 3} give segments 0..2, then 2..5.
                    float negY = -entry.g();
                    float posY = 0.0f;
                    int index = 0;
                    while (index < vals.length) {
                        float value = vals[index];
                        float yStart;
                        float yEnd;
                        // A zero value while either running total is still 0 yields a flat
                        // rectangle at 0 and leaves both totals unchanged.
                        if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                            // zero-height segment
                            yEnd = value;
                            yStart = yEnd;
                        } else if (value >= 0.0f) {
                            yEnd = value + posY;
                            yStart = posY;
                            posY = yEnd;
                        } else {
                            yEnd = Math.abs(value) + negY;
                            yStart = negY;
                            negY = Math.abs(value) + negY;
                        }
                        float left = x - halfWidth;
                        float right = x + halfWidth;
                        float top;
                        float bottom;
                        // reversed puts the larger end at bottom instead of top.
                        if (this.reversed) {
                            bottom = yStart >= yEnd ? yStart : yEnd;
                            top = yStart <= yEnd ? yStart : yEnd;
                        } else {
                            top = yStart >= yEnd ? yStart : yEnd;
                            bottom = yStart <= yEnd ? yStart : yEnd;
                        }
                        float phaseY = this.phaseY;
                        addBarRect(left, top * phaseY, right, bottom * phaseY);
                        index++;
                    }
                } else {
                    float left = x - halfWidth;
                    float right = x + halfWidth;
                    float top;
                    float bottom;
                    if (this.reversed) {
                        bottom = y >= 0.0f ? y : 0.0f;
                        top = y <= 0.0f ? y : 0.0f;
                    } else {
                        top = y >= 0.0f ? y : 0.0f;
                        bottom = y <= 0.0f ? y : 0.0f;
                    }
                    // Only the end away from 0 is scaled by phaseY: y = -4, not reversed, gives
                    // top 0 and bottom -4 * phaseY.
                    if (top > 0.0f) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }
                    addBarRect(left, top, right, bottom);
                }
            }
        }
        // Rewinds only the cursor; the written floats stay in buffer for the caller to read.
        reset();
    }
}
