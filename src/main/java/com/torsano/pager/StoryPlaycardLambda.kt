/*
 * Updates the story pager's playcard. A missing story or page clears it. Otherwise the previous
 * load job is cancelled, the image is emptied, a new StoryPlaycardLoader is started, and the story
 * is published as current.
 */
package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.launch

class StoryPlaycardLambda(
    private val activity: StoryPagerActivity,
) : suspend (Story?, Page?) -> Unit {
    override suspend fun invoke(
        story: Story?,
        page: Page?,
    ) {
        if (story == null || page == null) {
            activity.clearPlaycard()
        } else {
            // Cancelling first means only the most recently launched load keeps running.
            activity.resumedJob?.cancel()
            activity.binding.storytellerStoryPagerPlaycard.apply {
                setImageDrawable(null)
            }
            // The job is stored so the next call can cancel it. Launching in lifecycleScope also
            // stops it when the activity is destroyed.
            activity.resumedJob =
                activity.lifecycleScope.launch { StoryPlaycardLoader(activity).load() }
            activity.viewModel.storyState.currentStory.value = story
        }
    }
}
