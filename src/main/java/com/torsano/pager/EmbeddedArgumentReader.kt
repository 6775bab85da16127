package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

/**
 * Reads whether the clip is embedded from fragment arguments.
 */
class EmbeddedArgumentReader(
    private val fragment: StorytellerClipsFragment,
) : () -> Boolean {
    /**
     * requireArguments throws IllegalStateException without a bundle; a missing key yields false.
     */
    override fun invoke(): Boolean = fragment.requireArguments().getBoolean("ARG_CLIP_IS_EMBEDDED", false)
}
