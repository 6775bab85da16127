package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

/**
 * Reads whether the clips are animated from fragment arguments.
 */
class AnimatedArgumentReader(
    private val fragment: StorytellerClipsFragment,
) : () -> Boolean {
    /**
     * requireArguments throws IllegalStateException without a bundle; a missing key yields false.
     */
    override fun invoke(): Boolean = fragment.requireArguments().getBoolean("ARG_IS_ANIMATED", false)
}
