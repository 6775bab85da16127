/*
 * Clears the host view model's progress to zero on every emission, whatever the boolean value.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel

internal class ResetProgressSuspendLambda(private val host: BasePageViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        host.progress = 0f
    }
}
