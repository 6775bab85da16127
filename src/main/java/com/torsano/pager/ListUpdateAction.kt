package com.torsano.pager

import com.torsano.domain.entities.pages.Page

/**
 * Passes the new pages to the fragment's page adapter, if any.
 */
class ListUpdateAction(
    private val fragment: StoryFragment,
) {
    suspend operator fun invoke(
        isDeviceEmpty: Boolean,
        isAllEmpty: Boolean,
        pages: List<Page>,
    ) {
        // With no adapter set, these pages are never delivered.
        fragment.pageAdapter?.onPagesChanged(pages)
    }
}
