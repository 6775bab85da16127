/*
 * Bar chart renderer whose highlight fills the whole plot height at the selected bar's x, not just
 * the span of the bar's own value.
 */
package app.binding

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarHighlightRenderer : BarChartRenderer{
    constructor(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) : super(
        chart,
        animator,
        viewPortHandler
    ) {
    }

    protected override fun prepareBarHighlight(
        x: Float,
        y1: Float,
        y2: Float,
        barWidthHalf: Float,
        trans: Transformer?
    ) {
        // The y1 and y2 values are ignored; the top and bottom come from the chart's current Y
        // maximum and minimum.
        barRect.set(x - barWidthHalf, chart.getYChartMax(), x + barWidthHalf, chart.getYChartMin())
        trans?.rectToPixelPhase(barRect, this.animator.getPhaseY())
    }
}
