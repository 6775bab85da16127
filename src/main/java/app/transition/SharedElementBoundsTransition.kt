/*
 * Animates the shared story element's bounds over 200 ms by rewriting captured bounds into a
 * zero-size rectangle at their center. This makes the element grow out of, or shrink into, a
 * point. kind decides which capture is rewritten: ENTER changes the start bounds and REENTER the
 * end bounds.
 */
package app.transition

import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import com.torsano.coroutines.VisibilityState
import resources.R

internal class SharedElementBoundsTransition(
    private val parentView: View,
    private val shouldCollapseToTheCenter: () -> Boolean,
) : ChangeBounds() {

    private val kind = VisibilityState.ENTER

    init {
        duration = SHARED_ELEMENT_ANIMATION_DURATION
    }

    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)
        val view = transitionValues?.view as View

        if (kind == VisibilityState.ENTER && view.id == R.id.storyteller_shared_element) {
            val bounds = transitionValues.values["android:changeBounds:bounds"] as Rect
            // For example, bounds (0, 0, 100, 200) have center (50, 100), so the start becomes
            // Rect(50, 100, 50, 100). ChangeBounds then expands from that point to the end bounds.
            transitionValues.values["android:changeBounds:bounds"] = Rect(
                bounds.exactCenterX().toInt(),
                bounds.exactCenterY().toInt(),
                bounds.exactCenterX().toInt(),
                bounds.exactCenterY().toInt(),
            )
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues?) {
        super.captureEndValues(transitionValues)
        val view = transitionValues?.view as View

        if (kind == VisibilityState.REENTER && view.id == R.id.storyteller_shared_element) {
            // When collapsing to the center, the target is the middle of parentView's visible rect
            // on screen; for example, (0, 0, 1080, 1920) gives (540, 960). Otherwise the view's
            // own captured end bounds, if present, are collapsed.
            val collapseToTheCenter = shouldCollapseToTheCenter()
            var traveledBounds = Rect().also {
                parentView.getGlobalVisibleRect(it)
            }

            if (!collapseToTheCenter) {
                (transitionValues.values["android:changeBounds:bounds"] as? Rect)?.let {
                    traveledBounds = it
                }
            }

            transitionValues.values["android:changeBounds:bounds"] = Rect(
                traveledBounds.exactCenterX().toInt(),
                traveledBounds.exactCenterY().toInt(),
                traveledBounds.exactCenterX().toInt(),
                traveledBounds.exactCenterY().toInt(),
            )
        }
    }

    companion object {
        private const val SHARED_ELEMENT_ANIMATION_DURATION = 200L
    }
}
