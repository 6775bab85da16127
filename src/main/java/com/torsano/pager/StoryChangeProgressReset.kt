package com.torsano.pager

import com.torsano.domain.entities.stories.Story

/**
 * Resets the progress view when the story differs from the fragment's current story.
 */
class StoryChangeProgressReset(
    private val fragment: StoryFragment,
) : suspend (Story?) -> Unit {
    override suspend fun invoke(story: Story?) {
        val storyId = story?.id
        // A null story gives a null id and resets unless currentStoryId is also null.
        if (storyId != fragment.storyId) {
            // binding!! throws NullPointerException once the binding is cleared.
            fragment.binding!!.progressBar.progress = 0.0f
        }
    }
}
