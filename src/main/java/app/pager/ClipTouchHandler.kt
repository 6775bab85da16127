/*
 * Reworks raw touch events on a clip view and feeds them to a long-press gesture detector backed
 * by a swipe listener. Pager events such as drag and release go out on a shared flow. While a
 * press is held, the parent may be told not to intercept touches, but only when parentIntercept is
 * set.
 */
package app.pager

import android.view.MotionEvent
import android.view.View
import app.inject.LongPressGestureDetector
import com.torsano.logging.LoggingService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ClipTouchHandler(
    contentView: View,
    val parentIntercept: Boolean,
    val loggingService: LoggingService
) {
    val view = contentView
    val context = contentView.context

    /**
     * 160 dpi times density, divided by 2.54 cm per inch; a density of 2.0, for example, gives
     * about 126 px per cm.
     */
    val pixelsPerCentimeter = (160 * context.resources.displayMetrics.density / 2.54)
    /**
     * There is no replay and one buffer slot that drops the oldest event, so tryEmit never fails
     * and a slow collector sees only the latest event.
     */
    val events = MutableSharedFlow<PagerEvent>(0, 1, BufferOverflow.DROP_OLDEST)

    var pressed: Boolean = false
    var touchStarted: Boolean = false

    val gestureState = SwipeGestureListener(this)
    internal val gestureDetector = LongPressGestureDetector(context, gestureState)

    var longPressPending = false

    fun setDisallowParentIntercept(disallow: Boolean) {
        // Acts only when pressed changes: a new press blocks parent interception, and releasing a
        // held press first emits a horizontal drag event.
        if (!pressed && disallow) {
            if (parentIntercept) view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (pressed && !disallow) {
            events.tryEmit(PageDragHorizontal.instance)
            if (parentIntercept) view.parent.requestDisallowInterceptTouchEvent(false)
        }
        pressed = disallow
    }

    fun onTouch(event: MotionEvent): Boolean {
        // a move without a preceding down starts the gesture
        if (!touchStarted && event.action == MotionEvent.ACTION_MOVE) {
            event.action = MotionEvent.ACTION_DOWN
        }
        touchStarted = touchStarted || event.action == MotionEvent.ACTION_DOWN
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            touchStarted = false
            if (parentIntercept) view.parent.requestDisallowInterceptTouchEvent(false)
        }

        if (event.action == MotionEvent.ACTION_CANCEL) {
            if (longPressPending) {
                longPressPending = false
                events.tryEmit(PageReleased.instance)
            }
            gestureState.isDragging = false
            setDisallowParentIntercept(false)
            longPressPending = false
        }
        val handled = gestureDetector.onTouchEvent(event)

        // Up and cancel always return false, whatever the detector reported.
        return if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            false
        } else {
            handled
        }
    }

    companion object
}
