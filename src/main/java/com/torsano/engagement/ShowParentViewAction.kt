package com.torsano.engagement

import android.view.ViewGroup
import resources.R.id as IdRes

/**
 * Makes the page item's view inside the given parent visible.
 */
internal object ShowParentViewAction : (ViewGroup) -> Unit {
    override operator fun invoke(parent: ViewGroup) {
        // Does nothing when the parent lacks a view with this id.
        parent.findViewById<android.view.View>(IdRes.parentView)?.visibility = android.view.View.VISIBLE
    }
}
