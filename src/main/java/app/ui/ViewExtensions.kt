/*
 * Chooses an animation from a boolean: true runs a hiding animation (slide out or fade out), and
 * false makes the view visible and fades it in.
 */
package app.ui

import android.view.View

fun View.setVisibleWithSlide(isVisible: Boolean) {
    when(isVisible) {
        true -> ViewAnimator.slideOutAndHide(this)
        else -> ViewAnimator.fadeInSimple(this)
    }
}

fun View.setVisibleWithFade(isVisible: Boolean) {
    when(isVisible) {
        true -> ViewAnimator.fadeOutAndHide(this)
        else -> ViewAnimator.fadeInLoaded(this)
    }
}
