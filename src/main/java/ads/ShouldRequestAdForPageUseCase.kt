/*
 * Decides whether a page has an ad, using the repository's requested and failed page ids.
 */
package ads

import app.flow.factory.AdsRequestManager
import app.flow.factory.StoryAdsRepository
import com.torsano.domain.entities.pages.Page

class ShouldRequestAdForPageUseCase(
    private val storyAdsRepository: StoryAdsRepository,
) {
    fun shouldRequestAd(page: Page): Boolean {
        // The repository must also be an AdsRequestManager, or this cast throws.
        val requestedPageAds = (storyAdsRepository as AdsRequestManager).requestedIds
        val failedToLoadAds = storyAdsRepository.failedIds
        // True only for a page id that was requested and has not failed.
        return page.id in requestedPageAds && page.id !in failedToLoadAds
    }
}
