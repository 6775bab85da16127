/*
 * Forwards an ad result for each (story, page) pair it receives to a downstream collector, and
 * drops pairs that yield no ad. emit splits the pair and calls one. one reads the current settings
 * through the coordinator's page-ads use case. It builds a request only when the ad source is
 * IntegratingApp, the page qualifies and story ads are configured between stories and pages. It
 * then suspends until requestPageAd resumes it. Each new request cancels the job stored in
 * pagesJob and replaces it, so only the latest page request keeps running.
 */
package app.flow.factory

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdsFlowCollector(
        private val upstream: FlowCollector<Any>,
        private val adsRequester: StoriesAdsCoordinator,
        private val categories: List<String>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        // A value that is not a Pair throws ClassCastException here; the unchecked casts to Story
        // and Page below throw in the same way.
        val (story, page) = value as Pair<*, *>
        val loadAdsParams = (
                one(
                        story as Story,
                        page as Page,
                        categories,
                        adsRequester
                )
                )

        // Null means no request was made, or the request failed or was cancelled, and nothing is
        // sent downstream.
        loadAdsParams?.let {
            upstream.emit(it)
        }
    }

    // Requests an ad for the page when ads between stories and pages are enabled, otherwise returns null
    private suspend fun one(
            currentItem: Story,
            currentPage: Page,
            categories: List<String>,
            adsRequester: StoriesAdsCoordinator,
    ): Any? {
        val pageAds = adsRequester.loadAdsBetweenPagesUseCase
        // Reads the settings snapshot current at this call, so later changes do not affect this
        // request.
        val settings: Settings = pageAds.settingsRepository.settingsFlow.value
        return when (settings.adSource) {
            AdSource.IntegratingApp -> if (pageAds.shouldRequestAdForPageUseCase.shouldRequestAd(currentPage) &&
                    settings.adConfiguration.storiesConfig is StoryAdsConfiguration.BetweenStoriesAndPages) {
                val itemInfo = StorytellerAdRequestInfo.ItemInfo(currentItem.id, currentItem.categories)
                val externalId = categories.firstOrNull()
                // The placement comes from the story category whose externalId equals the first of
                // this collector's categories. For example, categories ["news"] picks the story
                // category with externalId "news". An empty list or no match leaves placement as
                // "".
                val category = itemInfo.categories.distinct().find { it.externalId == externalId }
                val placement = category?.placement ?: ""
                val requestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(placement, categories, itemInfo)
                val adsManager = pageAds.adsRequestManager
                // emit stays suspended until requestPageAd resumes this continuation, and its
                // result becomes the return value. A request that fails or is cancelled yields null.
                suspendCoroutine<Any?> { continuation ->
                    val resumed = AtomicBoolean(false)
                    // Whichever of requestPageAd or the completion handler resumes first wins. The
                    // flag drops the later call, which would otherwise resume the continuation a
                    // second time.
                    val once = Continuation<Any?>(continuation.context) { result ->
                        if (resumed.compareAndSet(false, true)) continuation.resumeWith(result)
                    }
                    val job = adsManager.adsRequestScope.launch {
                        adsManager.requestPageAd(requestInfo, currentPage, once)
                    }
                    // A job that is cancelled or fails before requestPageAd resumes hands emit a
                    // null result rather than leaving it suspended.
                    job.invokeOnCompletion { cause -> if (cause != null) once.resume(null) }
                    // Cancelling the previous job resumes that earlier emit with null through its
                    // own completion handler.
                    adsManager.pagesJob?.cancel()
                    adsManager.pagesJob = job
                }
            } else null
            else -> null
        }
    }
}
