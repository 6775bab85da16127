package com.torsano.engagement

import com.torsano.ui.pager.StoryViewModel

internal class StoryViewModelLambda(
    private val outer: ImagePageFragment
) : () -> Any? {
    override fun invoke(): Any? {
        // The lazy must hold a StoryViewModel, or the cast throws ClassCastException.
        return (outer.storyViewModelLazy.value as StoryViewModel).storyData.story
    }
}
