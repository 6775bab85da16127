package com.torsano.pager

/**
 * Closes the pager when its data source asks for it, which the host app does by dismissing the
 * player.
 */
class ShowResultSelectorFunc(private val activity: StoryPagerBaseActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        activity.finish()
    }
}
