/*
 * Gesture detector that adds release handling to a SwipeGestureListener. On ACTION_UP it checks
 * the listener's isDragging flag. A drag release ends the long press and the drag and stops there.
 * Any other release ends the touch and the pause, then passes the event to the base detector.
 */
package app.inject

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import app.pager.SwipeGestureListener

internal class LongPressGestureDetector(
    context: Context,
    gestureListener: SwipeGestureListener
) : GestureDetector(context, gestureListener) {

    private val listener: BaseGestureListener = gestureListener
    private val longPressEnabled: Boolean = true

    init {
        setIsLongpressEnabled(longPressEnabled)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (longPressEnabled.not()) {
            return true
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            if (listener.isDragging) {
                // The cast always succeeds, because the constructor only accepts a
                // SwipeGestureListener.
                val swipeListener = listener as SwipeGestureListener
                swipeListener.onLongPressEnd(ev)
                swipeListener.onDragEnd(ev)
                // Returning here keeps the release from reaching the base detector, so its own
                // up-event handling does not run for a drag.
                return true
            }
            val swipeListener = listener as SwipeGestureListener
            swipeListener.onTouchEnd(ev)
            swipeListener.onPauseEnd(ev)
        }
        return super.onTouchEvent(ev)
    }
}
