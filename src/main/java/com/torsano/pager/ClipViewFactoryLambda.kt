/*
 * Builds a touch handler for the story fragment's root view with the flag true and the fragment's
 * logging service. The fragment's binding must be non-null.
 */
package com.torsano.pager

import app.pager.ClipTouchHandler

class ClipViewFactoryLambda(private val fragment: StoryFragment) : () -> ClipTouchHandler {
    override fun invoke(): ClipTouchHandler {
        val binding = fragment.binding!!
        return ClipTouchHandler(
            binding.root,
            true,
            fragment.loggingService
        )
    }
}
