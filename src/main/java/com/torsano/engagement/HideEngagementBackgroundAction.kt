/*
 * Hides the engagement background image by setting it GONE; a null binding throws
 * NullPointerException.
 */
package com.torsano.engagement

import android.view.View

internal class HideEngagementBackgroundAction(private val fragment: EngagementFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        fragment.binding!!.storytellerEngagementBackgroundImage.visibility = View.GONE
    }
}
