/*
 * Draws a vertically centered rounded bar in two layers: a full-width track with foregroundPaint,
 * then a fill covering fillFraction of the width with a horizontal startColor-to-endColor
 * gradient. The gradient is rebuilt whenever the bounds change or a color setter receives a
 * different value. setBarSize sets both the thickness and the corner rounding.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

class ProgressBarDrawable : CallbackDrawable() {
    val foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This scratch rectangle is reused for each layer; the drawable's own bounds are read through
     * getBounds().
     */
    private val bounds = RectF()
    private var fillFraction = 0.9f
    private var cornerRadius  = 0f
    var endColor = 0
        set(color) {
            // The shader is only rebuilt when the color actually changes.
            if (field != color) {
                field = color
                updateShader(getBounds())
            }
        }
    var startColor = 0
        set(color) {
            if (field != color) {
                field = color
                updateShader(getBounds())
            }
        }
    var barHeight = 0f
        private set
    var heightPx = 0

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(getBounds().left.toFloat(), getBounds().top.toFloat())
        bounds.set(
            0f,
            getBounds().height() / 2.0f - barHeight / 2.0f,
            getBounds().width().toFloat(),
            getBounds().height() / 2.0f + barHeight / 2.0f,
        )
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, foregroundPaint)
        // The gradient spans the full width while the fill is cut short, so with width 200 and
        // fillFraction 0.9 the fill is 180 px and shows only the first 90% of the gradient.
        bounds.set(
            0f,
            getBounds().height() / 2.0f - barHeight / 2.0f,
            getBounds().width().toFloat() * fillFraction,
            getBounds().height() / 2.0f + barHeight / 2.0f,
        )
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, gradientPaint)
        canvas.restore()
    }

    fun setBarSize(size: Float) {
        // A radius of half the height gives the bar semicircular ends.
        cornerRadius = size / 2
        barHeight = size
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        gradientPaint.alpha = alpha
        foregroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        gradientPaint.colorFilter = colorFilter
        foregroundPaint.colorFilter = colorFilter
    }


    private fun updateShader(rect: Rect) {
        gradientPaint.shader = LinearGradient(
            0f,
            rect.exactCenterY(),
            rect.width().toFloat(),
            rect.exactCenterY(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP,
        )
    }

    fun setFillFraction(fraction: Float) {
        fillFraction = fraction
    }

    override fun onBoundsChange(rect: Rect) {
        updateShader(rect)
    }

    override fun getIntrinsicHeight(): Int = heightPx
}
