/*
 * Decides whether a story has an ad, using the repository's requested story ad ids and failed ids.
 */
package ads

import app.flow.factory.AdsRequestManager
import app.flow.factory.StoryAdsRepository
import com.torsano.domain.entities.stories.Story

class ShouldRequestAdForStoryUseCase(
    private val storyAdsRepository: StoryAdsRepository,
) {
    fun shouldRequestAd(story: Story): Boolean {
        // The repository must also be an AdsRequestManager, or this cast throws.
        val requestedStoryAds = (storyAdsRepository as AdsRequestManager).storyAdIds
        val failedToLoadAds = storyAdsRepository.failedIds
        // True only for a story id that was requested and has not failed.
        return story.id in requestedStoryAds && story.id !in failedToLoadAds
    }
}
