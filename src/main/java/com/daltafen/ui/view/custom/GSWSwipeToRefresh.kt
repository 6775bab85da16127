/*
 * Keeps the refresh gesture from taking a touch sequence that moves sideways. On ACTION_DOWN the
 * start x is stored and the flag cleared. Once a move drifts too far horizontally the flag
 * latches, and every later move of that gesture returns false. All other events go to
 * SwipeRefreshLayout as usual.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class GSWSwipeToRefresh(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f
    private var isIntercepting = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val copiedEvent = MotionEvent.obtain(event)
                lastTouchX = copiedEvent.x
                copiedEvent.recycle()
                isIntercepting = false
                return super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, since lastTouchX is set only on ACTION_DOWN; with
                // a slop of 16 px, a drift of more than 72 px latches.
                val deltaX = abs(event.x - lastTouchX)
                // horizontal moves beyond the slop plus a margin are left to the children
                if (isIntercepting || deltaX > touchSlop + 56) {
                    isIntercepting = true
                    return false
                }
                return super.onInterceptTouchEvent(event)
            }

            else -> {
                return super.onInterceptTouchEvent(event)
            }
        }
    }
}
