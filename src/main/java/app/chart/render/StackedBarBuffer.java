/*
 * Walks entries the same way as BarBuffer, but with the axes swapped: the value in x sets each
 * rectangle's vertical extent to x ± barWidth/2, and the y value or the stacked values set its
 * left and right ends. Rectangles are still written as left, top, right, bottom, and the cursor is
 * reset after each feed.
 */
package app.chart.render;

import com.github.mikephil.charting.data.BarEntry;

public class StackedBarBuffer extends BarBuffer {
    public StackedBarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size, dataSetCount, stacked);
    }

    @Override
    public void feed(b8.a_2 dataSet) {
        float entryCount = dataSet.getEntryCount() * this.phaseX;
        float halfWidth = this.barWidth / 2.0f;
        for (int i = 0; i < entryCount; i++) {
            BarEntry entry = dataSet.h(i);
            if (entry != null) {
                float x = entry.f();
                float y = entry.c();
                float[] vals = entry.j();
                if (this.stacked && vals != null) {
                    float negY = -entry.g();
                    float posY = 0.0f;
                    int index = 0;
                    while (index < vals.length) {
                        float value = vals[index];
                        float yStart;
                        float yEnd;
                        // Unlike BarBuffer, there is no zero-value case: a 0 counts as
                        // non-negative and adds a flat segment at posY.
                        if (value >= 0.0f) {
                            yEnd = value + posY;
                            yStart = posY;
                            posY = yEnd;
                        } else {
                            yEnd = Math.abs(value) + negY;
                            yStart = negY;
                            negY = Math.abs(value) + negY;
                        }
                        // bottom holds the smaller coordinate x - halfWidth and top the larger
                        // one, so bottom < top for a positive barWidth.
                        float bottom = x - halfWidth;
                        float top = x + halfWidth;
                        float left;
                        float right;
                        // reversed puts the larger end at left; segment 2..5 gives left 5 and
                        // right 2.
                        if (this.reversed) {
                            left = yStart >= yEnd ? yStart : yEnd;
                            right = yStart <= yEnd ? yStart : yEnd;
                        } else {
                            right = yStart >= yEnd ? yStart : yEnd;
                            left = yStart <= yEnd ? yStart : yEnd;
                        }
                        float phaseY = this.phaseY;
                        // phaseY scales only the horizontal ends.
                        addBarRect(left * phaseY, top, right * phaseY, bottom);
                        index++;
                    }
                } else {
                    float bottom = x - halfWidth;
                    float top = x + halfWidth;
                    float left;
                    float right;
                    if (this.reversed) {
                        left = y >= 0.0f ? y : 0.0f;
                        right = y <= 0.0f ? y : 0.0f;
                    } else {
                        right = y >= 0.0f ? y : 0.0f;
                        left = y <= 0.0f ? y : 0.0f;
                    }
                    // Only the end away from 0 is scaled: y = 3, not reversed, gives left 0 and
                    // right 3 * phaseY.
                    if (right > 0.0f) {
                        right *= this.phaseY;
                    } else {
                        left *= this.phaseY;
                    }
                    addBarRect(left, top, right, bottom);
                }
            }
        }
        reset();
    }
}
