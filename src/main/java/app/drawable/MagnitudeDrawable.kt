/*
 * Shows one of several scaled bitmaps, picked by a magnitude, and hands drawing, bounds and
 * intrinsic size to the current pick. setMagnitude reselects the pick and copies this drawable's
 * bounds onto it.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Rect

class MagnitudeDrawable(private val drawableList: List<ScaledBitmapDrawable>, private val initialMagnitude: Float) : CallbackDrawable() {

    private lateinit var drawable: ScaledBitmapDrawable
    private var magnitude = initialMagnitude

    init {
        setMagnitude(initialMagnitude)
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        drawable.bounds = bounds
    }

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    fun setMagnitude(magnitude: Float) {
        this.magnitude = magnitude

        drawableList.takeUnless { it.isEmpty() }?.run {
            val maxIndex: Int = this.size
            drawable = pickDrawable(this@MagnitudeDrawable.magnitude, maxIndex)
            // Assigning scale builds the pick's scaled bitmap, which it needs before it can draw
            // or report a size.
            drawable.scale = 1f
            drawable.bounds = this@MagnitudeDrawable.bounds
        }
    }

    private fun pickDrawable(magnitude: Float, maxIndex: Int): ScaledBitmapDrawable {
        return try {
            // Maps magnitude onto an index: 0.6 with five drawables gives index 3, while 1.0 gives
            // 5, which overflows and falls back to the last drawable.
            drawableList[(magnitude * maxIndex).toInt()]
        } catch (exception: IndexOutOfBoundsException) {
            drawableList[maxIndex - 1]
        }
    }
}
