/*
 * Asks the Storyteller delegate for an ad for one story, giving it a success callback and an error
 * reporter that both hold the same continuation and data source.
 */
package com.torsano.scope

import ads2.Ad
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import app.flow.factory.AdsRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class RequestStoriesAdLambda(
    private val dataSource: AdsRequestManager,
    private val requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val story: Story,
    private val continuation: Continuation<Ad?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no delegate is set, getAd is not called, and this block itself never resumes the
        // continuation.
        Storyteller.storytellerDelegate?.getAd(
            requestInfo,
            StoryAdContinuation(
                owner = dataSource,
                story = story,
                info = requestInfo,
                continuation = continuation,
            ),
            PageAdErrorReporter(
                dataSource,
                continuation,
            ),
        )
    }
}
