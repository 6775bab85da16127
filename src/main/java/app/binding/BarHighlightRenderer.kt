package app.binding

import com.github.mikephil.charting.charts.BarChart
import g8.f

class BarHighlightRenderer : e8.b{
    constructor(chart: BarChart, animator: u7.a_2, viewPortHandler: f) : super(
        chart,
        animator,
        viewPortHandler
    ) {
    }

    protected override fun l(
        x: Float,
        y1: Float,
        y2: Float,
        barWidthHalf: Float,
        trans: g8.c?
    ) {
        // The highlight spans the whole chart from Y max to Y min and ignores y1 and y2. It is
        // centred on x with barWidthHalf on each side.
        i.set(x - barWidthHalf, h.getYChartMax(), x + barWidthHalf, h.getYChartMin())
        trans?.n(i, this.b.b())
    }
}
