package com.torsano.pager

import android.view.View
import android.view.ViewGroup
import resources.R

/**
 * Makes the tray view inside the given parent visible, if present.
 */
object ParentViewVisibilityAction : (ViewGroup) -> Unit {
    override fun invoke(parent: ViewGroup) {
        // findViewById returns null without a tray_field descendant, and the safe call then does
        // nothing.
        val tray = parent.findViewById<View>(R.id.tray_field)
        tray?.visibility = View.VISIBLE
    }
}
