/*
 * Shows the fragment's primary button when given true and hides it otherwise.
 */
package com.torsano.pager

import android.view.View

class StoryActionVisibilityLambda(
    private val fragment: PagerFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // The binding must be set at call time, because a null binding throws here.
        val binding = fragment.binding!!

        binding.primaryButton.apply {
            if (value) {
                visibility = View.VISIBLE
            } else {
                // GONE also frees the button's space in the layout, unlike INVISIBLE.
                visibility = View.GONE
            }
        }
    }
}
