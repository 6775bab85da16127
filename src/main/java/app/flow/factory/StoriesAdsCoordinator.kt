package app.flow.factory

import ads.PageAdsConfig
import ads.PagesWithAdsMerger
import ads.ShouldRequestAdForPageUseCase
import ads.ShouldRequestAdForStoryUseCase
import ads.StoriesWithAdsMerger
import ads.StoryAdsConfig
import ads2.Ad
import com.torsano.scope.InsertAdSuspendLambda
import com.torsano.scope.ScopeStoriesLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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
        mainJob.cancelChildren()
        mainJob.cancelChildren()

        // Ads between stories
        val stories = storiesDataModel.currentStory.filterNotNull()
        // Ad candidates come from the current story, filtered by StoryAdFilter before any
        // request is built.
        val adCandidates = TransformFlow(stories, this)
        // Each request built for the categories is passed to loadAdsBetweenStoriesUseCase, and
        // collection runs in scope.
        // Each loaded ad becomes an ad story of the row.
        (ChainedFilterFlow(adCandidates, this, categories) as Flow<Any?>).onEach { ad ->
            ScopeStoriesLoader(this).load(ad as Ad)
        }.launchIn(scope)

        // Ads between pages
        val storiesZipped = combine(
            storiesDataModel.currentStory, storiesDataModel.pageEventFlow
        ) { currentStory, currentPage ->
            currentStory to currentPage
        }
        // Page candidates pair each current story with its current page, so the page filter can
        // see both.
        val pageCandidates = ReadyFlow(storiesZipped, this)
        // Each loaded ad becomes an ad page after its page.
        (FilteredFlow(pageCandidates, this, categories) as Flow<Any?>).onEach { ad ->
            InsertAdSuspendLambda(this)(ad as Ad)
        }.launchIn(scope)
    }

}
