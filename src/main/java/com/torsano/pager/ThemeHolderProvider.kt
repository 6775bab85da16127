package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import theme2.ThemeHolder

/** The story pager's theme holder, read from its data source on first use. */
class ThemeHolderProvider(
    private val activity: StoryPagerActivity,
) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder = activity.viewModel.dataSource.themeHolder
}
