/*
 * Shows or hides the story page's content progress bar; binding must be non-null when this runs,
 * or the !! throws.
 */
package com.torsano.engagement

import android.view.View

internal class ProgressVisibilityLambda(private val binding: StoryPageFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        val progressBar = binding.binding!!.storytellerContentProgressBar
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
