package app.categorydetails

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * A [GestureDetector.SimpleOnGestureListener] that listens for right-to-left swipe gestures.
 *
 * A right-to-left swipe gesture is defined as a fling where the horizontal distance is greater than the vertical distance
 * and than a threshold, and the horizontal velocity is high. When such a gesture is detected, the associated activity is finished.
 */
abstract class SwipeBackGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * The concrete subclass must be an ActivitySwipeBackListener, or the cast inside throws when a
     * qualifying fling arrives.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // With no start event there is nothing to measure, so no swipe is checked.
        e1?.let {
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y

            // Check if it's a right-to-left fling
            if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD && diffX < 0) {
                (this as ActivitySwipeBackListener).activity.finish()
            }
        }
        // Returns the superclass result, so the fling is not reported as consumed even after
        // finishing.
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    companion object {
        /**
         * Pixels and pixels per second; e.g. diffX -120, diffY 30, velocityX -800 finishes the
         * activity.
         */
        private const val SWIPE_THRESHOLD = 50
        private const val SWIPE_VELOCITY_THRESHOLD = 50
    }
}
