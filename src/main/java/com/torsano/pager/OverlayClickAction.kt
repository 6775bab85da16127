package com.torsano.pager

/**
 * A tap on the story's share action: the story view model shares the current page and tracks the
 * share.
 */
class OverlayClickAction(private val fragment: StoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.storyViewModel.shareStory(false)
    }
}
