/*
 * Returns the story id argument; a missing string makes requireNotNull throw
 * IllegalArgumentException with this message.
 */
package com.torsano.engagement

internal class StoryIdArgumentLambda(private val fragment: StoryPageFragment) : Function0<String> {
    override operator fun invoke(): String = requireNotNull(
        fragment.requireArguments()
            .getString("ARG_STORY_ID"),
    ) { "Bundle missing required extra: [storyId] ARG_STORY_ID" }
}
