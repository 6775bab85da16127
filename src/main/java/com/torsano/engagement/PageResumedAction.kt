package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while a page is resumed: the page is shown, so it is recorded as read.
 */
internal class PageResumedAction(private val viewModel: BasePageViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.markPageAsRead(viewModel.storyId, viewModel.pageId)
    }
}
