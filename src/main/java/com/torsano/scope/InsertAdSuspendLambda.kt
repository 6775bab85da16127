package com.torsano.scope

import ads2.Ad
import app.flow.factory.StoriesAdsCoordinator
import kotlinx.coroutines.withContext

internal class InsertAdSuspendLambda(
    private val dataSource: StoriesAdsCoordinator,
) : suspend (Ad) -> Unit {
    override suspend fun invoke(ad: Ad) {
        val insertAd =
            InsertAdIntoStoryLambda(
                state = dataSource,
                ad = ad,
            )
        // The insertion waits while the coordinator is started and runs on the main dispatcher.
        withContext(dataSource.mainDispatcher) {
            WaitWhileActiveLambda(dataSource, insertAd).invoke()
        }
    }
}
