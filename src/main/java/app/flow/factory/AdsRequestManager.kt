/*
 * Builds ad items from fetched storyteller ads and fetches the ad that follows a page. buildAdItem
 * combines an ad, its request info, an optional page and category segments into an Ad with a fresh
 * random UUID. requestPageAd passes this manager, the request info and the page to PageAdFetcher,
 * then resumes the caller's continuation with the result. The public jobs and id sets are mutable
 * state that anything holding this manager, including PageAdFetcher, can reach.
 */
package app.flow.factory

import com.torsano.scope.PageAdFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ads2.Ad
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities2.NavigationTarget
import storyteller.delegate.StorytellerDelegateProvider
import kotlinx.coroutines.Job
import com.torsano.logging.LoggingService
import java.util.UUID

class AdsRequestManager(
    val storytellerDelegateProvider: StorytellerDelegateProvider,
    val loggingService: LoggingService,
    val adsRequestScope: kotlinx.coroutines.CoroutineScope,
) : StoryAdsRepository {

    var storiesJob: Job? = null
    var pagesJob: Job? = null
    val storyAdIds: LinkedHashSet<String> = LinkedHashSet()
    val pageAdIds: LinkedHashSet<String> = LinkedHashSet()
    val requestedIds: LinkedHashSet<String> = LinkedHashSet()
    val failedIds: LinkedHashSet<String> = LinkedHashSet()

    internal fun buildAdItem(
        ad: StorytellerAd,
        info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        page: Page?,
        segments: List<String>
    ): Ad {
        val hasPage = page != null
        // An ad with no action gets NavigationTarget.WEB as its call-to-action.
        val adCTA = ad.storytellerAdAction?.type ?: NavigationTarget.WEB
        // A missing advertiser name, item id, action target or playcard URL becomes an empty
        // string. The page id is set only when a page was passed. urlOrStoreId fills both the
        // action target and playStoreBundleId. The swipe-up UI shows only when the action has
        // text.
        return Ad(
            UUID.randomUUID().toString(),
            ad.id,
            info.itemInfo.id ?: "",
            if (hasPage) page?.id else null,
            ad.advertiserName ?: "",
            ad.type,
            ad.storytellerAdAction?.urlOrStoreId ?: "",
            ad.storytellerAdAction?.text,
            ad.duration,
            ad.url,
            trackingPixels = ad.trackingPixels.map { pixel -> pixel.toEntity() },
            actionType = adCTA,
            playStoreBundleId = ad.storytellerAdAction?.urlOrStoreId ?: "",
            playcardUrl = ad.playcardUrl ?: "",
            showSwipeUpUi = ad.storytellerAdAction?.text != null,
            categories = segments,
        )
    }

    /**
     * Requests the ad that follows the page and resumes the continuation with it, or with null.
     */
    suspend fun requestPageAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo, page: Page, continuation: Continuation<Any?>) {
        // The continuation is resumed with whatever fetch returns, including null, once fetch
        // completes.
        continuation.resume(PageAdFetcher(this, info, page).fetch())
    }
}
