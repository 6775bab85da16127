/*
 * Base drawable that paints lines of text, each over a translucent black box, stacked downward
 * from a top offset. onBoundsChange derives the padding, line height and text size from the
 * bounds. Subclasses draw by resetting baseline and then calling the Canvas.drawLine extension
 * once per line. Alpha and colour filter apply to the text and highlight paints, but not to the
 * background.
 */
package com.torsano.drawables

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

abstract class TextOverlayDrawable() : Drawable() {
    /**
     * Text size and line height are both 1.8% of the bounds height, for example 36px on
     * 2000px-tall bounds.
     */
    val textSizeFactor = 1f * 0.018F
    val lineSpacing = 1f * 0.9f

    var topPadding: Float = 0f
    var leftPadding: Float = 0f

    var lineHeight: Float = 0f

    /**
     * The y position of the next line's baseline; drawLine advances it by lineHeight, so draw must
     * reset it first.
     */
    var baseline = 0f

    open val widthFactor: Float = 0.15F
    open val paddingFactor: Float
        get() = 0.0F

    @ColorInt
    @JvmField
    var textColor: Int = Color.parseColor("#00FF41")

    private val boldTypeface =
        Typeface.create(
            Typeface.DEFAULT,
            Typeface.BOLD
        )

    val textPaint = Paint().apply {
        color = textColor
        typeface = boldTypeface
    }

    val backgroundPaint = Paint().apply {
        color = Color.BLACK
        alpha = 100
    }

    val highlightPaint = Paint().apply {
        color = Color.MAGENTA
        typeface = boldTypeface
    }

    /**
     * backgroundPaint is left out, so it gets no text size, and its alpha stays at 100 whatever
     * setAlpha receives.
     */
    val paints = setOf(
        textPaint,
        highlightPaint
    )

    /**
     * textPaint copied textColor only when it was created, so assigning textColor alone would not
     * change the drawn text.
     */
    fun setTextColor(@ColorInt color: Int) {
        textPaint.color = color
        textColor = color
    }

    /**
     * On 1000x2000 bounds with widthFactor 0.15 and paddingFactor 0, topPadding is 300,
     * leftPadding is 0, and lineHeight and text size are 36; all three stay 0 until the first
     * call.
     */
    public final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val height = bounds.height()
        val width = bounds.width()
        topPadding = height * widthFactor
        leftPadding = width * paddingFactor
        lineHeight = height * textSizeFactor
        val textSize = height * textSizeFactor
        paints.forEach {
            it.textSize = textSize
        }
    }

    /**
     * The box spans from one lineHeight above the baseline down to the baseline and is as wide as
     * the measured text.
     */
    fun Canvas.drawLine(text: String) {
        drawRect(
            leftPadding,
            baseline - lineHeight,
            leftPadding + textPaint.measureText(text),
            baseline,
            backgroundPaint
        )

        drawText(
            text,
            leftPadding,
            baseline,
            textPaint,
        )
        baseline += lineHeight
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    final override fun setAlpha(alpha: Int) {
        paints.forEach {
            it.alpha = alpha
        }

    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        paints.forEach {
            it.colorFilter = colorFilter
        }
    }
}
