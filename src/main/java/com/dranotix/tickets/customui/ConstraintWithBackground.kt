/*
 * A ConstraintLayout drawn on a rounded-rectangle ShapeDrawable whose color and corner radius come
 * from XML attributes or from setCustomBackground. A touch listener darkens that background while
 * a finger is down and clears the tint on release or cancel, so the press shows without a separate
 * pressed-state drawable.
 */
package com.dranotix.tickets.customui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dranotix.tickets.R

@SuppressLint("ClickableViewAccessibility")
class ConstraintWithBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Assumes v is this class and already has a background, which init sets up in
         * setAttributes before attaching the listener; SRC_ATOP tints only the pixels the rounded
         * shape draws, so the corners stay transparent.
         */
        private fun handleTouch(v: View, event: MotionEvent): Boolean {
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = v as ConstraintWithBackground
                    view.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.argb(119,0,0,0), BlendModeCompat.SRC_ATOP)
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val view = v as ConstraintWithBackground
                    view.background.clearColorFilter()
                    view.invalidate()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling and
            // click listeners still run.
            return false
        }
    }

    init {
        val a =  context.obtainStyledAttributes(attrs, R.styleable.ConstraintWithBackground)
        setAttributes(a)
        a.recycle()
        setOnTouchListener { view, event -> handleTouch(view, event)}
    }

    private fun setAttributes(a: TypedArray) {
        // Falls back to 8 pixels and black when the attributes are absent, the same values
        // setCustomBackground uses as defaults.
        val borderRad: Int = a.getDimensionPixelSize(R.styleable.ConstraintWithBackground_cornerRadius, 8)
        val bgColor: Int = a.getColor(R.styleable.ConstraintWithBackground_boxBackgroundColor, Color.BLACK)
        setCustomBackground(bgColor,borderRad)
    }

    @JvmOverloads
    fun setCustomBackground(color: Int = Color.BLACK, rad: Int = 8) {
        val bgShape = ShapeDrawable(RoundRectShape(floatArrayOf(rad.toFloat(), rad.toFloat(), rad.toFloat(), rad.toFloat(), rad.toFloat(), rad.toFloat(), rad.toFloat(), rad.toFloat()),
            null, null))
        bgShape.paint.color = color
        background = bgShape
    }
}
