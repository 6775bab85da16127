package com.torsano.pager

import app.pager.StoryPageChangeListener
import com.torsano.ui.pager.StoryPagerActivity

/** Builds the story pager's page-change callback on first use. */
class PageChangeCallbackProvider(
    private val activity: StoryPagerActivity,
) : () -> StoryPageChangeListener {
    override fun invoke(): StoryPageChangeListener = StoryPageChangeListener(activity)
}
