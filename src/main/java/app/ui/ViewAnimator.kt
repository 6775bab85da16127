/*
 * Uses each view's ViewPropertyAnimator either to fade or slide a view out and set it GONE at the
 * end, or to make it VISIBLE and fade it back to full opacity at its resting position.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object ViewAnimator {
    fun slideOutAndHide(view: View) {
        // No duration is set here, so whatever duration the view's animator already holds applies;
        // view.height is read now and is 0 before layout.
        view
            .animate().alpha(0f)
            .translationY(view.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }

    fun fadeOutAndHide(view: View) {
        view
            .animate().alpha(0f)
            .setDuration(300L)
            .translationY(-view.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }

    fun fadeInSimple(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view
            .animate().alpha(1f)
            .setDuration(300L)
            .translationY(0f)
            .setListener(null)
    }

    fun fadeInLoaded(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view
            .animate().alpha(1f)
            .setDuration(300L)
            .translationY(0f)
            .setListener(null)
    }
}
