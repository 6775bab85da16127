/*
 * Line chart renderer that draws the usual highlight lines and then concentric filled circles at
 * the highlighted point, one for each radius and color pair.
 */
package app.binding

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.utils.ViewPortHandler

class CircleHighlightRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val circleHighlightRadii: FloatArray = floatArrayOf(Utils.convertDpToPixel(2f), Utils.convertDpToPixel(2.5f)),
    private val circleHighlightColors: IntArray = intArrayOf(Color.rgb(255,255,255), Color.rgb(51,51,51))
) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawHighlightLines(c: Canvas?, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>?) {
        super.drawHighlightLines(c, x, y, set)

        // Going from the last index down draws the larger circle first. With the defaults, a 2.5dp
        // dark disc is covered by a 2dp white one, leaving a 0.5dp dark ring. Radii must have at
        // least as many entries as colors.
        for (i in circleHighlightColors.indices.reversed()) {
            val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG)
            paintCircle.color = circleHighlightColors[i]
            paintCircle.style = Paint.Style.FILL
            c?.drawCircle(x, y, circleHighlightRadii[i], paintCircle)
        }

    }

}
