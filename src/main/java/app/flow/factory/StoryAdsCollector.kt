/*
 * Turns a stream of stories into a stream of ads. For each story it reads the current settings,
 * decides whether that story gets an ad request, and if so suspends until the request hands back a
 * result. Any non-null ad is passed to the downstream collector. The coordinator's ad loader is
 * shared state, because each new request replaces and cancels the loader's previous stories job. A
 * story that gets no ad produces nothing downstream, so downstream can see fewer items than
 * upstream.
 */
package app.flow.factory

import kotlinx.coroutines.launch

import ads2.Ad
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.scope.RequestStoriesAdLambda
import kotlin.coroutines.suspendCoroutine

internal class StoryAdsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Ad>,
    private val adsController: StoriesAdsCoordinator,
    private val categoryIds: List<String>
) : kotlinx.coroutines.flow.FlowCollector<Story> {

    override suspend fun emit(value: Story) {
        val loadAdsBetweenStoriesUseCase = adsController.loadAdsBetweenStoriesUseCase
        // The settings are read once per story, so a change in settings applies from the next
        // story on.
        val settings = loadAdsBetweenStoriesUseCase.settingsRepository.settingsFlow.value

        val newItem: Ad? =
            when (settings.adSource) {
                AdSource.IntegratingApp -> {
                    val storyAdsConfiguration = settings.adConfiguration.storiesConfig

                    // Request an ad after every story, or only for the stories selected when ads also go between pages
                    if (storyAdsConfiguration == StoryAdsConfiguration.BetweenStories ||
                        storyAdsConfiguration is StoryAdsConfiguration.BetweenStoriesAndPages &&
                        loadAdsBetweenStoriesUseCase.shouldRequestAdForStoryUseCase.shouldRequestAd(value)
                    ) {
                        val itemInfo = StorytellerAdRequestInfo.ItemInfo(value.id, value.categories)
                        val storyCategories = value.categories.distinct()
                        // Only the first entry of categoryIds picks the placement. With
                        // categoryIds ["c1", "c2"] and a story whose categories only carry
                        // externalId "c2", nothing matches and the placement falls back to an
                        // empty string.
                        val categoryId = categoryIds.firstOrNull()
                        val category = storyCategories.find { it.externalId == categoryId }
                        val placement = category?.placement ?: ""
                        val requestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(placement, categoryIds, itemInfo)

                        val adsLoader = loadAdsBetweenStoriesUseCase.adsRequestManager
                        // emit does not return until the continuation handed to
                        // RequestStoriesAdLambda is resumed, and the value it is resumed with
                        // becomes newItem.
                        suspendCoroutine<Ad?> { continuation ->
                            val job = adsLoader.adsRequestScope.launch(block = RequestStoriesAdLambda(adsLoader, requestInfo, value, continuation)
                            )
                            // Only the latest ad request stays active
                            adsLoader.storiesJob?.cancel()
                            adsLoader.storiesJob = job
                        }
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }

        if (newItem != null) {
            downstream.emit(newItem)
        }
    }
}
