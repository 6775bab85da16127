package com.torsano.pager

import android.view.ViewGroup

/** Applies each emitted height to the container view of the fragment's binding. */
class HeightUpdater(
    private val owner: ClipFragment,
) : suspend (Int) -> Unit {
    override suspend fun invoke(height: Int) {
        val view = owner.binding!!.container
        if (view != null) {
            val p = view.layoutParams as ViewGroup.LayoutParams
            p.height = height
            // Reassigning the params makes the view request a new layout; changing the height
            // field alone does not.
            view.layoutParams = p
        }
    }
}
