/*
 * Wraps BottomSheetBehavior so that the sheet's own dragging and nested-scroll handling can be
 * switched off at runtime. Every overridden callback checks collapseEnabled. When it is true, the
 * callback delegates to the superclass unchanged. When it is false, the callback returns false or
 * does nothing, so the sheet is not moved by touches or scrolling children. setCollapseEnabled
 * flips the flag, and the next callback picks it up.
 */
package com.daltafen.ui.view.custom.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The only difference is the collapseEnabled property. This property is used to enable or disable
 * collapsing/expanding of the bottomsheet.
 */
class MultiBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Defaults to true, so the sheet behaves exactly like a plain BottomSheetBehavior until
     * setCollapseEnabled(false) is called.
     */
    private var collapseEnabled = true

    constructor() {}
    /**
     * Lets the behavior be attached from XML layout attributes, which the superclass constructor
     * reads.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Returning false means the behavior never claims the gesture, so the superclass never
        // gets to start a drag from it.
        return if (collapseEnabled) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        return if (collapseEnabled) super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        ) else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // When disabled, consumed is left untouched, so the scrolling child keeps the whole dy
        // delta for itself.
        if (collapseEnabled) super.onNestedPreScroll(
            coordinatorLayout,
            child,
            target,
            dx,
            dy,
            consumed,
            type
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        // Returning false declines the nested scroll, so CoordinatorLayout skips this behavior for
        // the rest of that scroll sequence.
        return if (collapseEnabled) super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) else false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, type: Int
    ) {
        // If the flag turns false during a scroll the superclass accepted, its stop handling is
        // skipped for that scroll too.
        if (collapseEnabled) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (collapseEnabled) super.onTouchEvent(parent, child, event) else false
    }

    /**
     * Only stores the flag. It does not change the sheet's current state or cancel a gesture
     * already in progress.
     */
    fun setCollapseEnabled(enableCollapse: Boolean) {
        collapseEnabled = enableCollapse
    }
}
