package com.torsano.pager

import android.view.View

/**
 * Lambda to update the visibility of the play button
 */
class PlayButtonVisibilityUpdater(private val fragment: ClipFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isActive: Boolean) {
        // GONE takes the button out of layout when inactive instead of only hiding it.
        fragment.binding.storytellerClipFragmentPlayBtn.visibility = if (isActive) View.VISIBLE else View.GONE
    }
}
