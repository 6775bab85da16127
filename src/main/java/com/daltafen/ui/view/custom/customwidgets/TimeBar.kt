/*
 * Draws a bar whose filled width follows remaining, which startTimer animates linearly from 1 to
 * 0. Each animation frame invalidates the view, and onDraw repaints it. Detaching cancels the
 * animation.
 */
package com.daltafen.ui.view.custom.customwidgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.belravel.nba.warriors.R

/**
 * The countdown bar of a game-mode widget: startTimer fills the bar and empties it, from the end
 * towards the start, over the widget's timeout.
 */
class TimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gswPrimaryColor)
    }
    /**
     * Starts at 0, so the bar is empty until startTimer runs.
     */
    private var remaining = 0f
    private var animator: ValueAnimator? = null

    fun startTimer(durationMillis: Long) {
        // Cancels any running count so that only one animator drives remaining.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            addUpdateListener {
                remaining = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A 4 dp floor, e.g. 8 px at density 2; resolveSize still gives way to an exact or smaller
        // parent limit.
        val minHeight = (4 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(minHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Filled from the left edge; e.g. a width of 300 px at remaining 0.25 draws 75 px.
        canvas.drawRect(0f, 0f, width * remaining, height.toFloat(), paint)
    }
}
