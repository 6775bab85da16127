/*
 * Records each TextView's text size in pixels at the start and end scenes and, when the two
 * differ, animates the size from one to the other by setting it in pixels on every frame.
 */
package com.daltafen.ui.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates the text size of a TextView between two scenes (the account-manager card of the home
 * feed), alongside ChangeBounds for its frame.
 */
class TextResize : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view as? TextView ?: return
        transitionValues.values[TEXT_SIZE] = view.textSize
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // No animator when either scene lacks a TextView size or both sizes are equal, so views
        // whose text size did not change are left alone.
        val start = startValues?.values?.get(TEXT_SIZE) as? Float ?: return null
        val end = endValues?.values?.get(TEXT_SIZE) as? Float ?: return null
        if (start == end) return null
        val view = endValues.view as TextView
        // The end scene already shows the end size, so the view is set back to the start size
        // before the first frame.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, start)
        return ObjectAnimator.ofFloat(start, end).apply {
            addUpdateListener { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
        }
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(TEXT_SIZE)

    private companion object {
        const val TEXT_SIZE = "textresize:textsize"
    }
}
