package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The story page's root. Its touch listener sees every touch first, also one that lands on a
 * child, so a swipe that starts on a button still pages or closes the story; the children then get
 * the touch as usual.
 */
class CloseInterceptingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var touchListener: OnTouchListener? = null

    override fun setOnTouchListener(listener: OnTouchListener?) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = touchListener?.onTouch(this, event) ?: false
        return super.dispatchTouchEvent(event) || handled
    }
}
