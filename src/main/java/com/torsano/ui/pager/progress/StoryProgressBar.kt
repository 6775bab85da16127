/*
 * Draws a segmented progress bar with one segment per page. Segments before section are filled,
 * the current one draws an empty background with a partial fill on top, and later ones are empty.
 * Segment width is recomputed from view width, gap and page count whenever the size or page count
 * changes.
 */
package com.torsano.ui.pager.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import res.R

internal class StoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fill fraction of the current segment, from 0 to 1; values outside that range are ignored
     * without a redraw.
     */
    var progress: Float = 0f
        set(value) {
            if (value < 0f || value > 1f) return

            if (paused) {
                // While paused, only resume once the new progress is close to the current one
                if (value - field < 0.016f)  {
                    paused = false
                } else {
                    return
                }
            }

            field = value
            invalidate()
        }

    var section: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var pageCount: Int = 0
        set(value) {
            field = value
            // This reads the current width, which is 0 before layout, so onSizeChanged recomputes
            // it; e.g. width 300, 3 pages and gap 6 give (300 - 12) / 3 = 96.
            segmentWidth = if (pageCount > 0) (width - ((pageCount - 1) * segmentGap)) / pageCount.toFloat() else 0f
        }
    private val filledDrawable: Drawable
    private val emptyDrawable: Drawable
    private val segmentGap: Int
    private var segmentWidth = 0.toFloat()
    var paused: Boolean = false

    init {
        filledDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_filled)!!
        emptyDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_empty)!!
        segmentGap = resources.getDimensionPixelSize(R.dimen.progress_bar_gap)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until section) {
            setSegmentBounds(filledDrawable, i, 1f)
            filledDrawable.draw(canvas)
        }
        setSegmentBounds(emptyDrawable, section, 1f)
        emptyDrawable.draw(canvas)
        setSegmentBounds(filledDrawable, section, progress)
        filledDrawable.draw(canvas)
        for (i in section + 1 until pageCount) {
            setSegmentBounds(emptyDrawable, i, 1f)
            emptyDrawable.draw(canvas)
        }
    }

    fun setSegmentBounds(drawable: Drawable, segment: Int, progress: Float) {
        // A segment starts after the widths and gaps of all earlier ones; segment 2 with width 96
        // and gap 6 starts at 2*96 + 2*6 = 204.
        val left = (segment * segmentWidth) + (segment * segmentGap)
        drawable.setBounds(
            left.roundToInt(),
            0,
            (left + (progress.coerceAtMost(1f) * segmentWidth)).roundToInt(),
            height
        )
    }

    override fun onSizeChanged(width: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, h, oldw, oldh)
        segmentWidth = if (pageCount > 0) (width - ((pageCount - 1) * segmentGap)) / pageCount.toFloat() else 0f
    }
}
