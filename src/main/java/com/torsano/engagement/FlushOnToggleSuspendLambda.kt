/*
 * When the toggled flag arrives true, re-renders the poll page's theme; false does nothing.
 */
package com.torsano.engagement

import poll.ui.PollPageView

internal class FlushOnToggleSuspendLambda(private val action: PollPageView) : suspend (Boolean) -> Unit {
    override suspend fun invoke(v: Boolean) {
        if (v) action.renderTheme()
    }
}
