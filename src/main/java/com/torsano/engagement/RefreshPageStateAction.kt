package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel

/**
 * Once the pager is resumed, makes this page the active page of its story again.
 */
internal class RefreshPageStateAction(private val viewModel: BasePageViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(resumed: Boolean) {
        viewModel.dataStore.changeActivePage(viewModel.page)
    }
}
