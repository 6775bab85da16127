package app.binding

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.chart.data.h
import com.github.mikephil.charting.charts.LineChart
import e8.j
import g8.e
import g8.f

class CircleHighlightRenderer(
    chart: LineChart,
    animator: u7.a_2,
    viewPortHandler: f,
    private val circleHighlightRadii: FloatArray = floatArrayOf(e.e(2f), e.e(2.5f)),
    private val circleHighlightColors: IntArray = intArrayOf(Color.rgb(255,255,255), Color.rgb(51,51,51))
) : j(chart, animator, viewPortHandler) {

    /**
     * The circles are drawn over the default highlight.
     */
    override fun j(c: Canvas?, x: Float, y: Float, set: h<*>?) {
        super.j(c, x, y, set)

        // Drawn from the last index back, so the larger dark circle (index 1) goes down first and
        // the smaller white one sits on top. radii must have at least as many entries as colors.
        for (i in circleHighlightColors.indices.reversed()) {
            val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG)
            paintCircle.color = circleHighlightColors[i]
            paintCircle.style = Paint.Style.FILL
            c?.drawCircle(x, y, e.e(circleHighlightRadii[i]), paintCircle)
        }

    }

}
