package app.flow.factory

import ads.PageAdsConfig
import ads.PagesWithAdsMerger
import ads.ShouldRequestAdForPageUseCase
import ads.ShouldRequestAdForStoryUseCase
import ads.StoriesWithAdsMerger
import ads.StoryAdsConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class StoriesAdsCoordinator(
    val storiesDataModel: StoriesStateHolder,
    parentContext: CoroutineContext,
    main: kotlinx.coroutines.CoroutineDispatcher,
    val loadAdsBetweenStoriesUseCase: StoryAdsConfig,
    val loadAdsBetweenPagesUseCase: PageAdsConfig,
    val updateStoriesWithAdsUseCase: StoriesWithAdsMerger,
    val updatePagesWithAdsUseCase: PagesWithAdsMerger,
    val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
    val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase
) {

    val mainDispatcher: CoroutineDispatcher = main
    val mainJob: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob(parentContext[Job])
    val scope: kotlinx.coroutines.CoroutineScope = CoroutineScope(parentContext + mainJob)
    val started = AtomicBoolean(false)
    var currentState: kotlinx.coroutines.CompletableDeferred<Unit> = kotlinx.coroutines.CompletableDeferred(Unit)

    /**
     * Runs two independent pipelines in scope, one for stories and one for pages, using the same
     * categories.
     */
    fun collectAdsForCategories(categories: List<String>) {
        mainJob.cancel()
        mainJob.cancel()

        // Ads between stories
        val stories = kotlinx.coroutines.flow.d.x(storiesDataModel.currentStory)
        // Ad candidates come from the current story, filtered by StoryAdFilterFlow before any
        // request is built.
        val adCandidates = StoryAdFilterFlow(stories, this)
        // Each request built for the categories is passed to loadAdsBetweenStoriesUseCase, and
        // collection runs in scope.
        kotlinx.coroutines.flow.d.K(
            kotlinx.coroutines.flow.d.P(StoryAdRequestFlow(adCandidates, this, categories)) { request ->
                loadAdsBetweenStoriesUseCase.loadAd(request)
            }, scope
        )

        // Ads between pages
        val storiesZipped = kotlinx.coroutines.flow.d.G(
            storiesDataModel.currentStory, storiesDataModel.storyStateFlow
        ) { currentStory, storyStateHolder ->
            currentStory to storyStateHolder
        }
        // Page candidates pair each current story with its story state, so the page filter can see
        // both.
        val pageCandidates = PageAdFilterFlow(storiesZipped, this)
        kotlinx.coroutines.flow.d.K(
            kotlinx.coroutines.flow.d.P(PageAdRequestFlow(pageCandidates, this, categories)) { request ->
                loadAdsBetweenPagesUseCase.loadAd(request)
            }, scope
        )
    }

}
