package com.torsano.engagement

import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the engagement page's view exists: loads the poll's option images.
 */
internal class EngagementViewJob(private val fragment: EngagementFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(PageLoadLauncher(fragment)) { scope.load() }
    }
}
