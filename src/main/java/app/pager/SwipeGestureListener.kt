/*
 * Turns raw touch gestures on a clip page into page events on the controller's event stream.
 * Flings above 3 cm/s become directional swipes, and a long press starts a hold that a later
 * release ends. Drags made while pressed report vertical distance, and single taps report which
 * side of a split line they hit. It also locks parent touch interception during a downward
 * vertical drag and releases it at gesture start and end.
 */
package app.pager

import android.util.TypedValue
import android.view.MotionEvent
import app.inject.BaseGestureListener
import app.inject.isTabletContext
import com.torsano.R.dimen as Dimens
import com.torsano.pager.SwipeDirection
import kotlin.math.abs

class SwipeGestureListener(
    private val controller: ClipTouchHandler,
) : BaseGestureListener() {

    /**
     * Wall-clock time of the last accepted single tap; it starts at 0, so the first tap passes the
     * debounce.
     */
    private var lastSingleTapTime: Long = 0

    override fun onDown(e: MotionEvent): Boolean {
        controller.setDisallowParentIntercept(false)
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        controller.loggingService.log(
            "onFling vX =$velocityX  vY =$velocityY [px/s]",
            "GestureController"
        )

        // Equal magnitudes count as horizontal.
        val vertical = abs(velocityX) < abs(velocityY)

        // Converts px/s to cm/s; for example 300 px/s at 100 px/cm gives 3 cm/s, which just meets
        // the minimum.
        val vX = velocityX / controller.pixelsPerCentimeter
        val vY = velocityY / controller.pixelsPerCentimeter

        val meetsVelocityMinimum =
            if (vertical) abs(vY) >= MIN_SWIPE_VELOCITY_IN_CENTIMETERS_PER_S
            else abs(vX) >= MIN_SWIPE_VELOCITY_IN_CENTIMETERS_PER_S

        controller.loggingService.log(
            "classifySwipe vertical=$vertical vel=($vX,$vY)[cm/s]  meetsVelocityMinimum=$meetsVelocityMinimum",
            "GestureController"
        )

        // Direction follows the raw sign: zero velocity maps to BOTTOM or RIGHT, and a positive,
        // downward Y velocity gives BOTTOM.
        val classified: PageSwipe? = if (!meetsVelocityMinimum) null else {
            if (vertical) {
                if (velocityY >= 0) PageSwipe(SwipeDirection.BOTTOM)
                else PageSwipe(SwipeDirection.UP)
            } else {
                if (velocityX >= 0) PageSwipe(SwipeDirection.RIGHT) else PageSwipe(SwipeDirection.LEFT)
            }
        }


        if (classified != null) {
            controller.loggingService.log(
                "onFling gesture event $classified",
                "GestureController"
            )
            controller.events.tryEmit(classified)
            return true
        }

        return false
    }

    override fun onLongPress(e: MotionEvent) {
        // Marks the hold so that onLongPressEnd emits exactly one PageReleased for it.
        isDragging = true
        controller.longPressPending = true
        controller.events.tryEmit(PageTapAction.instance)
    }

    /**
     * A release after a long press closes it with a release event, as a cancel does.
     */
    fun onLongPressEnd(e: MotionEvent) {
        if (controller.longPressPending) {
            controller.longPressPending = false
            controller.events.tryEmit(PageReleased.instance)
        }
    }

    fun onDragEnd(e: MotionEvent) {
        isDragging = false
        controller.setDisallowParentIntercept(false)
    }

    fun onTouchEnd(e: MotionEvent) {
        controller.setDisallowParentIntercept(false)
    }

    fun onPauseEnd(e: MotionEvent) = onLongPressEnd(e)

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return if (e1 == null) false else {
            val deltaX = (e2.rawX - e1.rawX)
            val deltaY = (e2.rawY - e1.rawY)

            // Deltas run from the gesture's first event, not from the last step; a vertical drag
            // needs more than 2 px and must exceed the horizontal movement.
            val isVertical = abs(deltaY) > abs(deltaX) && abs(deltaY) > 2F
            val isDown = deltaY > 0

            val deltaVY = deltaY.toDouble() / controller.pixelsPerCentimeter

            if (isVertical && isDown) {
                // Only downward drags lock the parent; onDown, onDragEnd and onTouchEnd release
                // the lock, not this method.
                controller.setDisallowParentIntercept(true)
            }

            if (controller.pressed) {
                controller.events.tryEmit(
                    PageDragVertical(deltaY)
                )
            }

            // The scroll is consumed only while the controller reports pressed; deltaVY is used
            // only in the log.
            val handled = controller.pressed
            controller.loggingService.log(
                "onScroll handled $handled vertical=$isVertical delta[cm] = $deltaVY",
                "GestureController"
            )

            handled
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        val ts = System.currentTimeMillis()
        val dt = ts - lastSingleTapTime
        val deBounce = 100

        // Taps within 100 ms of the last accepted one are dropped, yet the method still returns
        // true.
        val acceptEvent = dt > deBounce
        val rawX = e.rawX
        val screenWidth = controller.view.width.toFloat()
        val context = controller.context

        val screenMiddle: Float
        if (!context.isTabletContext()) {
            val ta = TypedValue()
            context.resources.getValue(Dimens.tapSplitRatio, ta, true)

            screenMiddle = ta.float
        } else {
            // the view is centered; the split lies 20% into the view's width
            val marginFrom = (context.resources.displayMetrics.widthPixels - controller.view.measuredWidth) / 2F
            // Example: a 2000 px display and a 1000 px view give a 500 px margin, so (500 + 200) /
            // 1000 = 0.7 of the view width, which is 700 px on the display.
            screenMiddle =
                (marginFrom + controller.view.measuredWidth * 0.2F) / screenWidth
        }

        // screenMiddle is a fraction of the view width; for example 0.7 with a 1000 px view puts
        // the split at 700 px, and taps at or left of it set isFirst.
        val isFirst = rawX <= screenMiddle * screenWidth

        if (acceptEvent) {
            lastSingleTapTime = ts
            controller.events.tryEmit(PageTapped(isFirst))
        }
        return true
    }

    companion object {
        private const val MIN_SWIPE_VELOCITY_IN_CENTIMETERS_PER_S = 3.0
    }
}
