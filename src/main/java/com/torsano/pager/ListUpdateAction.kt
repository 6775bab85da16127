package com.torsano.pager

import com.torsano.domain.entities.pages.Page

/**
 * Passes the new pages to the fragment's page adapter, if any.
 */
class ListUpdateAction(
    private val fragment: StoryFragment,
) : suspend (Boolean, Boolean, List<Page>) -> Unit {
    override suspend fun invoke(
        isDeviceEmpty: Boolean,
        isAllEmpty: Boolean,
        pages: List<Page>,
    ) {
        // With no adapter set, these pages are never delivered.
        fragment.pagerAdapter?.onPagesChanged(pages)
    }
}
