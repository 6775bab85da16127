package com.torsano.pager

import com.torsano.domain.entities.stories.Story

/**
 * Resets the progress view when the story differs from the fragment's current story.
 */
class StoryChangeProgressReset(
    private val fragment: StoryFragment,
) {
    suspend operator fun invoke(story: Story?) {
        val storyId = story?.id
        // A null story gives a null id and resets unless currentStoryId is also null.
        if (storyId != fragment.currentStoryId) {
            // binding!! throws NullPointerException once the binding is cleared.
            fragment.binding!!.progressView.setProgress(0.0f)
        }
    }
}
