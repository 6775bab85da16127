package com.torsano.engagement

import com.torsano.ui.pager.StoryViewModel

class StoryIdProvider(
    val holder: StoryPageFragment
) : () -> String {
    override fun invoke(): String {
        // Forces the lazy story model and throws ClassCastException if it isn't a StoryViewModel.
        return (holder.storyViewModelLazy.value as StoryViewModel).storyData.story.id
    }
}
