package app.pager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs the given action once an animation ends. */
class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
