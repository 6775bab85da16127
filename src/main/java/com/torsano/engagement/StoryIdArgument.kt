package com.torsano.engagement

class StoryIdArgument(private val fragment: QuizFragment) : () -> String {
    /**
     * Throws IllegalArgumentException when the story id argument is missing.
     */
    override fun invoke(): String = requireNotNull(fragment.requireArguments().getString("ARG_STORY_ID")) { "Bundle missing required extra: [storyId] ARG_STORY_ID" }
}
