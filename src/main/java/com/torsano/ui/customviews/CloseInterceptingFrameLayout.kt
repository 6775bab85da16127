package com.torsano.ui.customviews

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * The story page's root. Its touch listener sees every touch first, also one that lands on a
 * child, so a swipe that starts on a button still pages or closes the story; the children then get
 * the touch as usual. A tap that a child took (a button, a poll's option) ends for the listener
 * as a cancel, so it is no tap on the page.
 */
class CloseInterceptingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var touchListener: OnTouchListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var childDown: PointF? = null

    override fun setOnTouchListener(listener: OnTouchListener?) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val down = childDown
        val childTap = event.actionMasked == MotionEvent.ACTION_UP && down != null &&
            hypot(event.x - down.x, event.y - down.y) <= touchSlop
        val seen = if (childTap) MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL } else event
        val handled = touchListener?.onTouch(this, seen) ?: false
        if (seen !== event) seen.recycle()
        val taken = super.dispatchTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) childDown = if (taken) PointF(event.x, event.y) else null
        return taken || handled
    }
}
