/*
 * Reads the required story id argument and throws IllegalArgumentException when the key is absent.
 */
package com.torsano.engagement

class ImagePageStoryIdArgument(
    val fragment: ImagePageFragment
) : () -> String {
    override fun invoke(): String {
        return fragment.requireArguments().getString("ARG_STORY_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
}
