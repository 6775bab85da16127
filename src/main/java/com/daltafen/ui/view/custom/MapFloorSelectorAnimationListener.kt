package com.daltafen.ui.view.custom

import android.animation.Animator
import android.view.View

internal class MapFloorSelectorAnimationListener(private val selector: MapFloorSelector) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) { // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Changes nothing if the selector is about to be shown; otherwise it becomes
        // INVISIBLE rather than GONE.
        if (!selector.mWillShowView) {
            selector.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) { // Do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        // Shown before the animation runs so it can be seen.
        if (selector.visibility != View.VISIBLE) {
            selector.visibility = View.VISIBLE
        }
    }
}
